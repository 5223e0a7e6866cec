/*
 * Stand-in for AMap's Projection (com.amap.api:3dmap is served, but its map is drawn by native code that can't run on
 * the JVM under Robolectric): where a place is on the MapView's screen for the camera of the moment.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final MapView view;

    Projection(MapView view) {
        this.view = view;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point(Math.round(view.screenX(latLng)), Math.round(view.screenY(latLng)));
    }
}
