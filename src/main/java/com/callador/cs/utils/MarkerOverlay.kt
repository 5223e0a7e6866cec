/*
 * Draws MapLatLng points as markers on an AMap and keeps the selected one highlighted. addToMap
 * creates one marker per point in pointList and stores that point in the marker's object field.
 * updateCurrentSelect reads the point back from there to swap icons, and zoomToSpan frames
 * pointList. Points are shared, not copied, so selection flags set here are visible to the caller.
 */
package com.callador.cs.utils

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.callador.cs.R

class MarkerOverlay(private val aMap: AMap?, points: ArrayList<MapLatLng>?) {
    private val pointList: MutableList<MapLatLng> = ArrayList()
    private val mMarkers: ArrayList<Marker> = ArrayList<Marker>()

    init {
        initPointList(points)
    }

    private fun initPointList(points: List<MapLatLng>?) {
        if (points != null) {
            if (points.isNotEmpty()) {
                for (p in points) {
                    pointList?.add(p)
                }
            }
        }
    }

    fun addToMap() {
        try {
            for (i in 0 until pointList!!.size) {
                val mapLatLng = pointList[i]
                // Selected points get the large blue icon and all others get the red one. The
                // title falls back to cityName when deptName is null.
                val marker = aMap!!.addMarker(
                    MarkerOptions().position(mapLatLng.position)
                        .icon(
                            BitmapDescriptorFactory.fromResource(
                                if (mapLatLng.isCurrentSelect) R.mipmap.cs_map_blue_big else R.mipmap.cs_map_red
                            )
                        ).title(mapLatLng.deptName ?: mapLatLng.cityName)
                )
                marker.`object` = mapLatLng
                mMarkers.add(marker)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun updateCurrentSelect(mapLatLng: MapLatLng) {
        val currentIcon = BitmapDescriptorFactory.fromResource(R.mipmap.cs_map_blue_big)
        val icon = BitmapDescriptorFactory.fromResource(R.mipmap.cs_map_red)
        // Matches by position, so every marker whose point has an equal position becomes selected
        // and all others are reset. Each point's isCurrentSelect flag is kept in step with its
        // icon.
        mMarkers.map { marker ->
            marker.apply {
                val currentUsingLatLng = `object` as MapLatLng
                if (currentUsingLatLng.position == mapLatLng.position) {
                    currentUsingLatLng.isCurrentSelect = true
                    this.setIcon(currentIcon)
                } else {
                    currentUsingLatLng.isCurrentSelect = false
                    this.setIcon(icon)
                }
            }
        }
    }

    fun removeFromMap() {
        for (marker in mMarkers) {
            marker.remove()
        }
    }

    fun clear() {
        aMap?.clear()
    }

    private fun getLatLngBounds(
        pointList: List<MapLatLng>,
        centerPoint: LatLng? = null
    ): LatLngBounds {
        val b = LatLngBounds.builder()
        // 有中心点时，同时加入每个点关于中心点的对称点，使中心点居中
        if (centerPoint != null) {
            for (i in pointList.indices) {
                val p = pointList[i].position
                val newPoint = LatLng(
                    centerPoint.latitude * 2 - p.latitude,
                    centerPoint.longitude * 2 - p.longitude
                )
                b.include(p)
                b.include(newPoint)
            }
        } else {
            for (i in pointList.indices) {
                b.include(pointList[i].position)
            }
        }
        return b.build()
    }

    fun zoomToSpan() {
        if (pointList != null && pointList.size > 0) {
            if (aMap == null) {
                return
            }
            val centerPoint = MapUtil.calculateCenter(pointList)

            LogUtil.d("地图详情: 本地计算出的中心点:$centerPoint")
            val b = getLatLngBounds(pointList, centerPoint)
            val zoomLevel = MapUtil.getZoomLevel(b, pointList.size)
            LogUtil.d("126 当前缩放层级:$zoomLevel 3")
            // Fitting the bounds first centres the camera on the box. The zoomTo that follows then
            // replaces the zoom with the computed level, so swapping the two calls would let the
            // bounds fit decide the zoom.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b, 3))
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel.toFloat()))
        }
    }

    fun addPoint(latLng: MapLatLng) {
        // Adding the point here puts it in the next zoomToSpan. With a null aMap no marker is
        // made, but the point is still recorded.
        pointList.add(latLng)
        val marker = aMap?.addMarker(
            MarkerOptions().position(latLng.position).icon(BitmapDescriptorFactory.defaultMarker(330f))
        )
        // Here the marker's object is the MapLatLng itself, as updateCurrentSelect expects.
        marker?.`object` = latLng
        marker?.let { mMarkers.add(it) }
    }
}
