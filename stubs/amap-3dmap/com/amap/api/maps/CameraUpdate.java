/*
 * Stand-in for AMap's CameraUpdate (com.amap.api:3dmap is served, but its map is drawn by native code that can't run
 * on the JVM under Robolectric): a move of the map's camera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;
    final float zoom;

    CameraUpdate(LatLngBounds bounds, int padding, float zoom) {
        this.bounds = bounds;
        this.padding = padding;
        this.zoom = zoom;
    }
}
