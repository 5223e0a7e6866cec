/*
 * Turns a latitude and longitude into an AMap reverse-geocoded address by suspending the caller
 * until the GeocodeSearch callback fires. It resumes with the address when the result code is 1000
 * and with null for any other code.
 */
package com.callador.cs.utils

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.callador.cs.ChenShouApplication

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object LocationHolder {

    /**
     * Each call builds a new GeocodeSearch on the application instance and queries a 5000-metre
     * radius in AMap coordinates. Only onRegeocodeSearched resumes the continuation.
     * suspendCoroutine is not cancellable, so if no callback arrives the caller stays suspended.
     */
    suspend fun getAmapLocation(latitude: Double, longitude: Double): RegeocodeAddress? {
        return suspendCoroutine { continuation ->
            val geocodeSearch = GeocodeSearch(ChenShouApplication.instance)
            geocodeSearch.setOnGeocodeSearchListener(
                object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                        if (code == 1000) {
                            continuation.resume(result?.regeocodeAddress)
                        } else {
                            continuation.resume(null)
                        }
                    }

                    override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {
                    }
                })
            val query =
                RegeocodeQuery(LatLonPoint(latitude, longitude), 5000f, GeocodeSearch.AMAP)
            geocodeSearch.getFromLocationAsyn(query)
        }
    }
}
