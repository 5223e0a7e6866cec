package com.callador.cs.beans

import com.amap.api.services.help.Tip
import com.callador.cs.db.entity.HtWeatherInfo

/**
 * 旧版水印配置（固定的几项），WatermarkCompat.convertWatermark 转成 WaterMarkInfo2
 */
data class WaterMarkInfo(
    var createAt: Long,
    var lastModifyTime: Long,
    var address: Tip? = null,
    var positionInPhoto: Int = 0,
    var showWatermark: Boolean = true,
    var timeSwitchStatus: Boolean = false,
    var addressSwitchStatus: Boolean = false,
    var weatherSwitchStatus: Boolean = false,
    var weather: String? = null,
    var workAreaSwitchStatus: Boolean = false,
    var workArea: String? = null,
    var workContentSwitchStatus: Boolean = false,
    var workContent: String? = null
) {
    companion object {
        fun getWeatherDescription(weather: HtWeatherInfo?): String? {
            if (weather == null) {
                return null
            }
            return "${weather.weather} ${weather.temperature} ${weather.windDirection} ${weather.windPower}"
        }
    }
}
