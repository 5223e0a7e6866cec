/*
 * Stand-in for AMap's BitmapDescriptor (com.amap.api:3dmap is served, but its map is drawn by native code that can't
 * run on the JVM under Robolectric): a marker's picture, a bitmap, a drawable resource or a coloured dot.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    /** The drawable resource, or 0 for a dot of hue (when there is no bitmap). */
    public final int resId;
    public final float hue;
    public final Bitmap bitmap;

    BitmapDescriptor(int resId, float hue, Bitmap bitmap) {
        this.resId = resId;
        this.hue = hue;
        this.bitmap = bitmap;
    }
}
