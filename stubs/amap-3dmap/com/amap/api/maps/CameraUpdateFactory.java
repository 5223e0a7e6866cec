/*
 * Stand-in for AMap's CameraUpdateFactory (com.amap.api:3dmap is served, but its map is drawn by native code that
 * can't run on the JVM under Robolectric): show a box (centred, with padding px around it), or change the zoom level
 * keeping the centre.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding, Float.NaN);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, 0, zoom);
    }
}
