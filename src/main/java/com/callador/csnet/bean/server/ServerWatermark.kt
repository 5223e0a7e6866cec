package com.callador.csnet.bean.server

/**
 * 水印模板（服务器数据）
 */
data class ServerWatermark(
    var serverId: Long? = null,
    var localId: String? = null,
    var id: String? = null,
    var watermarkName: String? = null,
    var watermarkChecks: String? = null,
    var interLevelSet: List<*>? = null,
    var position: String? = null,
    var textColor: String? = null,
    var setting: String? = null,
    var drawMethod: String? = null,
    var watermarkStyle: String? = null,
    var areaFlag: String? = null,
    var distance: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var createTime: Long? = null,
    var logo: String? = null,
    var useFlag: String? = null,
    var appTenantId: String? = null,
    var appDeptId: String? = null,
    var appUserId: String? = null,
)
