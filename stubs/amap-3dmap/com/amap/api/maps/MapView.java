/*
 * Stand-in for AMap's MapView (com.amap.api:3dmap is served, but its map is drawn by native code that can't run on
 * the JVM under Robolectric): a plain view that draws its AMap's markers (their pictures, or dots) on a blank
 * background where the camera puts them (Web Mercator; the Projection), passes a tap on a marker to the marker click listener, and
 * reports the map loaded once it has a size.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap.OnMapLoadedListener loadedListener;
    private boolean loaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE6));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        loadedListener = null;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    void setOnMapLoadedListener(AMap.OnMapLoadedListener listener) {
        loadedListener = listener;
        if (loaded) post(this::reportLoaded);
    }

    private void reportLoaded() {
        if (loadedListener != null) loadedListener.onMapLoaded();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!loaded && w > 0 && h > 0) {
            loaded = true;
            post(this::reportLoaded);
        }
    }

    // --- projection: world units run 0..1 from the west and from the north
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitude(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }

    /** Size in px of the whole world at zoom level 0. */
    double tileSize() {
        return 256 * getResources().getDisplayMetrics().density;
    }

    int viewWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int viewHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    float screenX(LatLng p) {
        double world = tileSize() * Math.pow(2, map.zoom);
        return (float) ((worldX(p.longitude) - map.centerX) * world + viewWidth() / 2.0);
    }

    float screenY(LatLng p) {
        double world = tileSize() * Math.pow(2, map.zoom);
        return (float) ((worldY(p.latitude) - map.centerY) * world + viewHeight() / 2.0);
    }

    /** Where a marker's picture is drawn: left, top, right, bottom; the bottom centre is its point. */
    private float[] box(Marker m) {
        float x = screenX(m.getPosition()), y = screenY(m.getPosition());
        Drawable d = drawable(m.getIcon());
        float w = d != null && d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 16 * getResources().getDisplayMetrics().density;
        float h = d != null && d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : w;
        return new float[]{x - w / 2, y - h, x + w / 2, y};
    }

    /** A marker's picture: its bitmap or resource, or null for a dot. */
    private Drawable drawable(BitmapDescriptor icon) {
        if (icon.bitmap != null) return new BitmapDrawable(getResources(), icon.bitmap);
        return icon.resId != 0 ? getContext().getDrawable(icon.resId) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker m : map.markers) {
            float[] b = box(m);
            BitmapDescriptor icon = m.getIcon();
            Drawable d = drawable(icon);
            if (d != null) {
                d.setBounds((int) b[0], (int) b[1], (int) b[2], (int) b[3]);
                d.draw(canvas);
            } else {
                dot.setColor(Color.HSVToColor(new float[]{icon.hue, 0.8f, 0.9f}));
                canvas.drawCircle((b[0] + b[2]) / 2, (b[1] + b[3]) / 2, (b[2] - b[0]) / 2, dot);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.markerClickListener != null) {
            for (Marker m : map.markers) {
                float[] b = box(m);
                if (event.getX() >= b[0] && event.getX() <= b[2] && event.getY() >= b[1] && event.getY() <= b[3]) {
                    map.markerClickListener.onMarkerClick(m);
                    performClick();
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
