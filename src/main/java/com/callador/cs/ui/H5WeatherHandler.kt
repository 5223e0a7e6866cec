/*
 * Answers the page's weather request along one of four paths. With network and a stored location,
 * it asks the activity to fetch weather for that city and area code at the requested time. With
 * network but no stored location, it either marks the activity to load location and keeps the
 * callback there, or first asks for location permission through two callbacks. Without network it
 * replies from the cached weather, or with an error with code 400 when nothing is cached.
 */
package com.callador.cs.ui

import android.Manifest
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.telderia.sdbridgekotlin.Callback
import kotlinx.coroutines.CoroutineScope

class H5WeatherHandler(
    private val activity: H5Activity,
    private val callback: Callback,
    private val map: HashMap<String, Any>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val hasNetwork = AppExt.hasNetworkV2(scope, activity)
        if (hasNetwork) {
            LogUtil.d("web页协议 获取天气数据 有网络")
            val locatedAddress = SPManagerUtils.getCurrentLocation();
            if (locatedAddress == null) {
                // Both fine and coarse location must be granted. The callback is then stored on
                // the activity instead of being answered, so this branch sends no reply itself.
                if (PermissionUtils.isGranted(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    LogUtil.d("web页协议 获取天气数据  有网络 没有定位数据 有权限")
                    activity.needLoadLocationData = true;
                    activity.weatherCallback = callback;
                    AppExt.setAlarmIntent()
                } else {
                    //进入申请定位
                    CsPermission.checkLocationPermission(
                        activity,
                        H5WeatherLocationGrantedCallback(activity, callback),
                        H5WeatherLocationDeniedCallback(callback, activity)
                    )
                }
            } else {
                LogUtil.d("web页协议 获取天气数据 有网络 有定位数据 走接口获取");
                //网络加载 传递时间 城市 和code
                val dateTime: Long = JsonUtils.getLong(
                    map["params"]?.toString(),
                    "date"
                )
                val time: Long =
                    if (dateTime == -1L) System.currentTimeMillis() else dateTime;
                activity.getWeather(
                    time,
                    locatedAddress.city,
                    locatedAddress.adCode,
                    callback
                );
            }
        } else {
            LogUtil.d("web页协议 获取天气数据 没有网络");
            //没有网使用本地缓存的天气逻辑
            val weather = SPManagerUtils.currentWeather;
            if (weather == null) {
                LogUtil.d("web页协议 获取天气数据 没有网络 没有缓存天气")
                callback.call(
                    activity.backToJsMap(
                        code = 400,
                        message = "暂无网络 本地缓存当天数据为空"
                    )
                )
            } else {
                LogUtil.d("web页协议 获取天气数据 没有网络 有缓存天气")
                // The cached temperature has its ℃ sign stripped, so "25℃" is sent as "25". The
                // four fields are serialized into a JSON string placed under weatherInfo.
                val json = GsonUtils.toJson(
                    hashMapOf<String, Any?>(
                        "weather" to weather.weather,
                        "temperature" to weather.temperature?.replace(
                            "℃",
                            ""
                        ),
                        "windDirection" to weather.windDirection,
                        "windPower" to weather.windPower
                    )
                );
                LogUtil.d("表单页 天气数据 使用本地缓存提交:" + json);
                callback.call(
                    activity.backToJsMap(
                        hashMapOf(
                            "weatherInfo" to json
                        )
                    )
                )
            }
        }
    }
}
