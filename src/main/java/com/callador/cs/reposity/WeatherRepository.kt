package com.callador.cs.reposity

import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.blankj.utilcode.util.Utils
import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.csnet.api.CsApiService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 天气：当天取高德实时天气，其他日期取服务器的历史天气。
 * 取不到时返回只带地区编码的空天气，调用方照常显示。
 */
class WeatherRepository : BaseRepository() {

    /**
     * @param day yyyyMMdd
     */
    suspend fun getMonthHistoryWeather(day: String, area: String?, areaCode: String?, areaid: String?): HtWeatherInfo {
        val result = safeCall("NO") { CsApiService.api.getMonthHistoryWeather(day, area, areaCode, areaid) }
        val server = (result as? CsResult.Success)?.data
        return newWeatherInfo(
            server?.weather, server?.temperature, server?.windDirection, server?.windPower,
            server?.maxTemperature, server?.minTemperature, server?.areaCode ?: areaCode, day
        )
    }

    /**
     * 高德实时天气，area 为城市名或区县编码
     */
    suspend fun getWeatherInfoAmap(area: String?): HtWeatherInfo = suspendCoroutine { continuation ->
        try {
            val search = WeatherSearch(Utils.getApp())
            search.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
                override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, code: Int) {
                    val live = if (code == 1000) result?.liveResult else null
                    LogUtil.d("高德实时天气 code:$code ${live?.weather}")
                    continuation.resume(
                        newWeatherInfo(
                            live?.weather, live?.temperature, live?.windDirection, live?.windPower,
                            null, null, live?.adCode ?: area, live?.reportTime
                        )
                    )
                }

                override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, code: Int) {
                }
            })
            search.query = WeatherSearchQuery(area, WeatherSearchQuery.WEATHER_TYPE_LIVE)
            search.searchWeatherAsyn()
        } catch (e: Exception) {
            LogUtil.d("高德实时天气 失败:${e.message}")
            continuation.resume(newWeatherInfo(null, null, null, null, null, null, area, null))
        }
    }

    private fun newWeatherInfo(
        weather: String?, temperature: String?, windDirection: String?, windPower: String?,
        maxTemperature: String?, minTemperature: String?, areaCode: String?, reportTime: String?
    ): HtWeatherInfo {
        val time = System.currentTimeMillis()
        return HtWeatherInfo(
            id = UuidExt.getUUID(time),
            reportTime = reportTime,
            weather = weather,
            temperature = temperature,
            windDirection = windDirection,
            windPower = windPower,
            maxTemperature = maxTemperature,
            minTemperature = minTemperature,
            areaCode = areaCode,
            createBy = AppExt.currentUid,
            createTime = time,
            lastUpdateTime = time,
            appTenantId = SPManagerUtils.getTenantId(),
            appDeptId = SPManagerUtils.getDeptId(),
        )
    }
}
