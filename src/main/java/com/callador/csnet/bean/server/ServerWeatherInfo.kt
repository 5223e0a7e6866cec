package com.callador.csnet.bean.server

/**
 * 天气（服务器数据）；id 为服务器 id，terminalWeatherId 为本地 id
 */
data class ServerWeatherInfo(
    var id: Long? = null,
    var terminalWeatherId: String = "",
    var weather: String? = null,
    var temperature: String? = null,
    var windDirection: String? = null,
    var windPower: String? = null,
    var maxTemperature: String? = null,
    var minTemperature: String? = null,
    var areaCode: String? = null,
    var terminalCreateTime: Long = 0L,
    var terminalUpdateTime: Long = 0L,
    var deptId: String? = null,
    var tenantId: String? = null,
    var createBy: String = "0",
)
