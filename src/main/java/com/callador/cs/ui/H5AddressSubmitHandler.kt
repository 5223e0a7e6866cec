/*
 * Sends the located city, area code and coordinates back to the page as one JSON string under the
 * key address, through the bridge callback.
 */
package com.callador.cs.ui

import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback

class H5AddressSubmitHandler(
    private val address: AMapLocation,
    private val callback: Callback,
    private val activity: H5Activity
) {
    operator fun invoke() {
        val adCode = address.adCode
        // Coordinates are turned into strings, so a latitude of 30.5 reaches the page as "30.5"
        // and not as a number.
        val urlMap = hashMapOf<String, Any?>(
            "city" to address.city,
            "areaCode" to adCode,
            "latitude" to address.latitude.toString(),
            "longitude" to address.longitude.toString()
        )
        LogUtil.d("加载本地h5 779 直接提交网络地址过去:" + urlMap)
        callback.call(
            activity.backToJsMap(
                hashMapOf(
                    "address" to GsonUtils.toJson(urlMap)
                )
            )
        );
    }
}
