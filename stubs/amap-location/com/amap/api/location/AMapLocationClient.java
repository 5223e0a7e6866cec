/*
 * Stand-in for AMap's AMapLocationClient (com.amap.api:location is served, but it finds no location on the JVM under
 * Robolectric). The location is a setting: the system property amap.location =
 * "latitude,longitude,province,city,district,adCode" (a stand-in place in Beijing when unset). Once started it
 * answers on the main thread, then every interval ms unless the option says once; the address says it comes from the
 * stand-in. A setting that can't be read gives errorCode 1.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation last;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        main.post(this::answer);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        return last;
    }

    private void answer() {
        if (!started) return;
        last = locate();
        if (listener != null) listener.onLocationChanged(last);
        if (option.isOnceLocation()) started = false;
        else main.postDelayed(this::answer, option.getInterval());
    }

    /** The location of the setting amap.location. */
    private static AMapLocation locate() {
        String setting = System.getProperty("amap.location", "39.908722,116.397499,北京市,北京市,东城区,110101");
        String[] parts = setting.split(",");
        AMapLocation location = new AMapLocation("stand-in");
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setProvince(parts[2].trim());
            location.setCity(parts[3].trim());
            location.setDistrict(parts[4].trim());
            location.setAdCode(parts[5].trim());
            location.setAddress(location.getCity() + location.getDistrict() + " (stand-in location)");
            location.setPoiName(location.getDistrict() + " (stand-in location)");
            location.setTime(System.currentTimeMillis());
        } catch (RuntimeException e) {
            location.setErrorCode(1);
            location.setErrorInfo("amap.location can't be read: " + setting);
        }
        return location;
    }
}
