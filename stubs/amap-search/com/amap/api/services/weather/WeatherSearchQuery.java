/*
 * Stand-in for AMap search's WeatherSearchQuery (com.amap.api:search is served, but AMap's servers can't be reached
 * from here): the weather of a city (name or adcode), live.
 */
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;
    private final String city;
    private final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }

    public String getCity() { return city; }
    public int getType() { return type; }
}
