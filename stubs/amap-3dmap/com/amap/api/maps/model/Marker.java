/*
 * Stand-in for AMap's Marker (com.amap.api:3dmap is served, but its map is drawn by native code that can't run on
 * the JVM under Robolectric): a marker on the map, with the app's own object.
 */
package com.amap.api.maps.model;

public final class Marker {
    private final Runnable onChange;
    private final java.util.function.Consumer<Marker> onRemove;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private Object object;

    public Marker(MarkerOptions options, Runnable onChange, java.util.function.Consumer<Marker> onRemove) {
        position = options.position;
        icon = options.icon;
        title = options.title;
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() { return position; }
    public BitmapDescriptor getIcon() { return icon; }
    public String getTitle() { return title; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public void remove() {
        onRemove.accept(this);
    }

    @Override
    public String toString() {
        return "Marker " + title + " " + position;
    }
}
