/*
 * Part of the AMap search stand-in (com.amap.api:search is served, but AMap's servers can't be reached from here):
 * the place its answers give, from the same setting as the location stand-in, the system property
 * amap.location = "latitude,longitude,province,city,district,adCode" (a stand-in place in Beijing when unset).
 */
package com.amap.api.services.core;

public final class StandInArea {
    public final double latitude;
    public final double longitude;
    public final String province;
    public final String city;
    public final String district;
    public final String adCode;

    private StandInArea(String[] parts) {
        latitude = number(parts[0]);
        longitude = parts.length > 1 ? number(parts[1]) : 0;
        province = parts.length > 2 ? parts[2].trim() : "";
        city = parts.length > 3 ? parts[3].trim() : "";
        district = parts.length > 4 ? parts[4].trim() : "";
        adCode = parts.length > 5 ? parts[5].trim() : "";
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static StandInArea get() {
        return new StandInArea(System.getProperty("amap.location",
                "39.908722,116.397499,北京市,北京市,东城区,110101").split(","));
    }
}
