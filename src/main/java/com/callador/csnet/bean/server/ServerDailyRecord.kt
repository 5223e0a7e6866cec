package com.callador.csnet.bean.server

/**
 * 日常记录（服务器数据）。上传时带 createDate/updateDate/appTenantId/appDeptId，
 * 服务器返回 terminalCreateTime/terminalUpdateTime/tenantId/deptId。
 * weatherId/addressId 为服务器 id，terminalWeatherId/terminalAddressId 为本地 id。
 */
data class ServerDailyRecord(
    var createBy: String = "0",
    var id: Long? = null,
    var terminalDailyRecordId: String = "",
    var terminalWeatherId: String? = null,
    var terminalAddressId: String? = null,
    var weatherId: Long? = null,
    var addressId: Long? = null,
    var delFlag: String = "0",
    var createDate: Long? = null,
    var updateDate: Long? = null,
    var appTenantId: String? = null,
    var appDeptId: String? = null,
    var terminalCreateTime: Long = 0L,
    var terminalUpdateTime: Long = 0L,
    var tenantId: String? = null,
    var deptId: String? = null,
    var weatherInfo: ServerWeatherInfo? = null,
    var addressInfo: ServerAddressInfo? = null,
    var htDailyRecordDetailList: MutableList<ServerDailyRecordDetail>? = null,
    var htPhotoUseCaseList: MutableList<ServerPhotoUseCase>? = null,
)
