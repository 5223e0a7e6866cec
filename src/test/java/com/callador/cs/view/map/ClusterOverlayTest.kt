package com.callador.cs.view.map

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.callador.cs.utils.MapLatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The statistics map's project points: points close together on the screen become one cluster marker, a tap
 * reports the cluster's points, and zooming in splits the cluster again.
 */
@RunWith(RobolectricTestRunner::class)
class ClusterOverlayTest {

    private val siteA = MapLatLng(LatLng(39.9000, 116.4000), deptName = "A")
    private val siteB = MapLatLng(LatLng(39.9010, 116.4010), deptName = "B")
    private val shanghai = MapLatLng(LatLng(31.2300, 121.4700), deptName = "C")

    @Test
    fun nearbyPointsShareAMarkerUntilTheMapZoomsIn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mapView = MapView(activity)
        activity.setContentView(FrameLayout(activity).apply {
            addView(mapView, ViewGroup.LayoutParams(1000, 1000))
        })
        shadowOf(Looper.getMainLooper()).idle()
        val aMap = mapView.map
        aMap.moveCamera(CameraUpdateFactory.zoomTo(5f))

        val tapped = mutableListOf<List<String?>>()
        val overlay = ClusterOverlay(aMap, activity)
        overlay.setClusterRenderer(object : ClusterRender {
            override fun getDrawAble(clusterNum: Int): Drawable = ColorDrawable(Color.RED)
        })
        overlay.setOnClusterClickListener(object : ClusterClickListener {
            override fun onClick(marker: Marker, clusterItems: MutableList<MapLatLng>) {
                tapped += clusterItems.map { it.deptName }
            }
        })
        overlay.setNewData(listOf(siteA, siteB, shanghai))

        fun tapOn(point: MapLatLng) {
            val p = aMap.projection.toScreenLocation(point.position)
            // a marker's picture stands on its point: tap just above it
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val now = SystemClock.uptimeMillis()
                val event = MotionEvent.obtain(now, now, action, p.x.toFloat(), p.y - 5f, 0)
                mapView.dispatchTouchEvent(event)
                event.recycle()
            }
        }

        tapOn(siteB)
        tapOn(shanghai)
        assertEquals(listOf(listOf("A", "B"), listOf("C")), tapped)

        // fitting the two sites on the screen zooms in far enough to separate them
        tapped.clear()
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
            LatLngBounds.builder().include(siteA.position).include(siteB.position).build(), 50
        ))
        tapOn(siteA)
        tapOn(siteB)
        assertEquals(listOf(listOf("A"), listOf("B")), tapped)
    }
}
