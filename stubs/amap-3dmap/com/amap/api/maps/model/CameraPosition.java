/*
 * Stand-in for AMap's CameraPosition (com.amap.api:3dmap is served, but its map is drawn by native code that can't
 * run on the JVM under Robolectric): where the camera looks and its zoom level.
 */
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
