/*
 * Stand-in for AMap's UiSettings (com.amap.api:3dmap is served, but its map is drawn by native code that can't run
 * on the JVM under Robolectric): the map draws no logo, so the margin is only kept.
 */
package com.amap.api.maps;

public final class UiSettings {
    private int logoBottomMargin;

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
