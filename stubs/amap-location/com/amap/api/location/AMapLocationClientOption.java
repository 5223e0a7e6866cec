/*
 * Stand-in for AMap's AMapLocationClientOption (com.amap.api:location is served, but it finds no location on the JVM
 * under Robolectric): locate once, or every interval ms.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private long interval = 2000;

    public boolean isOnceLocation() { return onceLocation; }
    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }
    public long getInterval() { return interval; }
    public AMapLocationClientOption setInterval(long interval) { this.interval = interval; return this; }
}
