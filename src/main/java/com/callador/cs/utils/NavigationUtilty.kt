package com.callador.cs.utils

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.callador.cs.ChenShouApplication

/**
 * 高德逆地理编码
 */
object NavigationUtilty {

    /**
     * 根据经纬度获取地址, 回调 (返回码, 地址), 1000 为成功
     */
    fun getAMapAddress(lat: Double, lng: Double, callback: (Int, RegeocodeAddress?) -> Unit) {
        val geocodeSearch = GeocodeSearch(ChenShouApplication.instance)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                callback.invoke(code, result?.regeocodeAddress)
            }

            override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {
            }
        })
        geocodeSearch.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(lat, lng), 200f, GeocodeSearch.AMAP))
    }
}
