package com.callador.csnet.bean.server

/**
 * 地址（服务器数据）；id 为服务器 id，terminalAddressId 为本地 id
 */
data class ServerAddressInfo(
    var createBy: String = "0",
    var id: Long? = null,
    var terminalAddressId: String = "",
    var areaCode: String? = null,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var name: String? = null,
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var terminalCreateTime: Long = 0L,
    var terminalUpdateTime: Long = 0L,
    var tenantId: String? = null,
    var deptId: String? = null,
)
