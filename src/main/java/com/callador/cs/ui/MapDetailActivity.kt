/*
 * Shows the MapLatLng points passed in the "mapList" intent extra on a map, and lets the user tap
 * a marker to select it and open a bottom info popup. Each activity lifecycle callback is
 * forwarded to the MapView. Markers are built only in onMapLoaded, after the map finishes loading,
 * by a MarkerOverlay. That overlay is kept for selection updates and removed in onDestroy.
 */
package com.callador.cs.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.amap.api.maps.AMap
import com.callador.cs.ChenShouApplication
import com.callador.cs.databinding.ActivityMapDetailBinding
import com.callador.cs.dialog.BottomProjectInfoPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.MapLatLng
import com.callador.cs.utils.MarkerOverlay

class MapDetailActivity : BaseKtActivity<ActivityMapDetailBinding>(), AMap.OnMapLoadedListener {

    private var aMap: AMap? = null
    private var mapList: ArrayList<MapLatLng>? = null
    private var markerOverlay: MarkerOverlay? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapDetailBinding.inflate(layoutInflater) //生成binding类，并且获取类中的布局
        setContentView(binding.root) //通过布局类初始化布局，而不是findViewById
        binding.mapView.onCreate(savedInstanceState) // 此方法必须重写
        // The cast is unchecked. A missing extra leaves mapList null, and then onMapLoaded creates
        // no overlay.
        mapList = this@MapDetailActivity.intent.getSerializableExtra("mapList") as ArrayList<MapLatLng>?
        initTitleBar()
        initMap()
    }

    override fun initTitleBar() {
        //设置ToolBar为ActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSupportActionBar(binding.mdToolbar as Toolbar)
    }

    private fun initMap() {
        if (aMap == null) {
            aMap = binding.mapView.map
        }
        // This local copy lets the compiler smart-cast the nullable mutable property inside the
        // block.
        val aMap = aMap
        if (aMap != null) {
            // Publishes the map's zoom limits through ChenShouApplication globals.
            ChenShouApplication.maxMapZoomLevel = aMap.maxZoomLevel
            ChenShouApplication.minMapZoomLevel = aMap.minZoomLevel
            aMap.uiSettings.setLogoBottomMargin(AppExt.dp2px(-20f))
            aMap.setOnMapLoadedListener(this)

            aMap.setOnMarkerClickListener{ marker ->
                LogUtil.d("当前点击的坐标:" + marker)
                // Each marker's object is expected to be its MapLatLng. Returning true marks the
                // click as handled, so the default marker behaviour does not run.
                val mapLatLng: MapLatLng = marker.`object` as MapLatLng
                LogUtil.d("当前点击的坐标 名称:" + mapLatLng.cityName)
                updateSelectMarker(mapLatLng)
                true
            }
        }
    }

    private fun test() {

    }

    private fun updateSelectMarker(mapLatLng: MapLatLng) {
        // Until onMapLoaded has built the overlay, a click only shows the popup.
        if (markerOverlay != null) {
            markerOverlay!!.updateCurrentSelect(mapLatLng)
        }
        BottomProjectInfoPop(this@MapDetailActivity, mapLatLng).showPopupWindow()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 此方法必须重写
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // 此方法必须重写
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        // 此方法必须重写
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs before mapView.onDestroy, while the map still exists.
        markerOverlay?.removeFromMap()
        markerOverlay?.clear()
        // 此方法必须重写
        binding.mapView.onDestroy()
    }

    override fun onMapLoaded() {
        mapList?.let {
            // Uses the aMap field set in initMap. zoomToSpan follows addToMap, so the camera fits
            // the markers just added.
            markerOverlay = MarkerOverlay(aMap, it)
            markerOverlay!!.addToMap()
            markerOverlay!!.zoomToSpan()
        }
    }
}
