package com.callador.cs.view.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.callador.cs.utils.MapLatLng

/**
 * 地图点聚合：屏幕上相距不到 [clusterSize] 像素的点合成一个聚合点，放在其中第一个点的位置，
 * 标记图为 [ClusterRender] 给的背景加上点数。点击聚合点回调 [ClusterClickListener]。
 * 镜头移动结束后按新的缩放级别重新聚合。setNewData 可在子线程调用。
 */
class ClusterOverlay(private val aMap: AMap, context: Context) : AMap.OnCameraChangeListener,
    AMap.OnMarkerClickListener {

    private val density = context.resources.displayMetrics.density
    private val clusterSize = 50 * density
    private var points: List<MapLatLng> = emptyList()
    private val markers = mutableListOf<Marker>()
    private val icons = HashMap<Int, BitmapDescriptor>()
    private var clusterRender: ClusterRender? = null
    private var clusterClickListener: ClusterClickListener? = null

    init {
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMarkerClickListener(this)
    }

    fun setClusterRenderer(render: ClusterRender) {
        clusterRender = render
    }

    fun setOnClusterClickListener(listener: ClusterClickListener) {
        clusterClickListener = listener
    }

    fun setNewData(list: List<MapLatLng>) {
        synchronized(this) { points = ArrayList(list) }
        if (Looper.myLooper() == Looper.getMainLooper()) assignClusters()
        else Handler(Looper.getMainLooper()).post { assignClusters() }
    }

    @Synchronized
    private fun assignClusters() {
        markers.forEach { it.remove() }
        markers.clear()
        val projection = aMap.projection
        val clusters = mutableListOf<Pair<Point, MutableList<MapLatLng>>>()
        for (point in points) {
            val screen = projection.toScreenLocation(point.position)
            val cluster = clusters.firstOrNull { (center, _) ->
                Math.hypot((center.x - screen.x).toDouble(), (center.y - screen.y).toDouble()) < clusterSize
            }
            if (cluster != null) cluster.second.add(point) else clusters.add(screen to mutableListOf(point))
        }
        for ((_, items) in clusters) {
            val marker = aMap.addMarker(MarkerOptions().position(items[0].position).icon(icon(items.size)))
            marker.setObject(items)
            markers.add(marker)
        }
    }

    /** 背景图中间写上点数 */
    private fun icon(count: Int): BitmapDescriptor = icons.getOrPut(count) {
        val size = (40 * density).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        clusterRender?.getDrawAble(count)?.let {
            it.setBounds(0, 0, size, size)
            it.draw(canvas)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 14 * density
            textAlign = Paint.Align.CENTER
        }
        canvas.drawText(count.toString(), size / 2f, size / 2f - (paint.ascent() + paint.descent()) / 2, paint)
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onCameraChange(position: CameraPosition) {
    }

    override fun onCameraChangeFinish(position: CameraPosition) {
        assignClusters()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        @Suppress("UNCHECKED_CAST")
        val items = marker.getObject() as? List<MapLatLng> ?: return false
        clusterClickListener?.onClick(marker, items.toMutableList())
        return true
    }

    @Synchronized
    fun onDestroy() {
        markers.forEach { it.remove() }
        markers.clear()
        points = emptyList()
        icons.clear()
    }
}
