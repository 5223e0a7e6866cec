/*
 * Stand-in for AMap's AMap (com.amap.api:3dmap is served, but its map is drawn by native code that can't run on the
 * JVM under Robolectric): the markers and camera (centre and zoom level, 3 to 20) of a MapView, which draws them. It
 * may be moved from any thread.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new CopyOnWriteArrayList<>();
    OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    /** The camera: centre in world units (0..1 from the west and the north) and zoom level. */
    volatile double centerX = MapView.worldX(116.397499);
    volatile double centerY = MapView.worldY(39.908722);
    volatile float zoom = 10;

    AMap(MapView view) {
        this.view = view;
    }

    public float getMaxZoomLevel() {
        return 20;
    }

    public float getMinZoomLevel() {
        return 3;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        view.setOnMapLoadedListener(listener);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(new LatLng(MapView.latitude(centerY), centerX * 360 - 180), zoom);
    }

    public Projection getProjection() {
        return new Projection(view);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::postInvalidate, m -> {
            markers.remove(m);
            view.postInvalidate();
        });
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            double west = MapView.worldX(update.bounds.southwest.longitude);
            double east = MapView.worldX(update.bounds.northeast.longitude);
            double north = MapView.worldY(update.bounds.northeast.latitude);
            double south = MapView.worldY(update.bounds.southwest.latitude);
            centerX = (west + east) / 2;
            centerY = (north + south) / 2;
            double w = Math.max(view.viewWidth() - 2.0 * update.padding, 1);
            double h = Math.max(view.viewHeight() - 2.0 * update.padding, 1);
            double world = Math.min(w / Math.max(east - west, 1e-9), h / Math.max(south - north, 1e-9));
            zoom = clamp((float) (Math.log(world / view.tileSize()) / Math.log(2)));
        }
        if (!Float.isNaN(update.zoom)) zoom = clamp(update.zoom);
        view.postInvalidate();
        // The camera moves at once: the move has finished as soon as it is made.
        OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            CameraPosition position = getCameraPosition();
            listener.onCameraChange(position);
            listener.onCameraChangeFinish(position);
        }
    }

    public void clear() {
        markers.clear();
        view.postInvalidate();
    }

    private float clamp(float z) {
        return Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), z));
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
