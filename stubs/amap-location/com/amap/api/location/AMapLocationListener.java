/*
 * Stand-in for AMap's AMapLocationListener (com.amap.api:location is served, but it finds no location on the JVM
 * under Robolectric): told each location found.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
