/*
 * Reports the weather for time t to the page, looked up by city or area code. It rejects the call
 * with 400 when both are missing. Otherwise it asks weatherViewModel and uses the second member of
 * the returned pair. A result becomes four string fields, and no result gives a 400 error.
 */
package com.callador.cs.ui

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback

/**
 * 页面协议 按城市或地区编码加载指定时间的天气数据
 */
suspend fun loadWeather(city:String?, areaCode:String?, callback: Callback, activity: H5Activity, t:Long){
    if (city.isNullOrEmpty() && areaCode.isNullOrEmpty()){
        callback.call(
            activity.backToJsMap(
                code = 400,
                errorMsg ="缺少位置信息"
            )
        )
        return
    }
    // A null city is passed as an empty string, while areaCode is passed as it is, possibly null.
    val pair = activity.weatherViewModel.getNowOrHistoryWeather(t , city ?: "" ,areaCode)
    val htWeatherInfo = pair.second
    if (htWeatherInfo != null){
        val callJson = HashMap<String, String?>().apply {
            put("weather", htWeatherInfo.weather)
            // The degree sign is removed, so "25℃" becomes "25".
            put("temperature", htWeatherInfo.temperature?.replace("℃" , ""))
            put("windDirection", htWeatherInfo.windDirection)
            put("windPower", htWeatherInfo.windPower)
        }
        val callJsonStr = GsonUtils.toJson(callJson)
        LogUtil.d("web页协议 获取到天气数据 天气回调:$callback $t $callJsonStr" )
        callback.call(
            activity.backToJsMap(data = hashMapOf("weatherInfo" to callJsonStr))
        )
    }else{
        LogUtil.d("web页协议 没有获取到天气数据" )
        callback.call(
            activity.backToJsMap(
                code = 400,
                errorMsg ="未获取到天气"
            )
        )
    }
}
