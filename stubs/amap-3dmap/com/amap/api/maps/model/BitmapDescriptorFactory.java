/*
 * Stand-in for AMap's BitmapDescriptorFactory (com.amap.api:3dmap is served, but its map is drawn by native code
 * that can't run on the JVM under Robolectric): marker pictures from a bitmap or a resource, or the default marker as a dot of a
 * hue (0..360).
 */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId, 0, null);
    }

    public static BitmapDescriptor fromBitmap(android.graphics.Bitmap bitmap) {
        return new BitmapDescriptor(0, 0, bitmap);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, hue, null);
    }
}
