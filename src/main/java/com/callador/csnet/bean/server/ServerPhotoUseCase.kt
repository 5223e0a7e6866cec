package com.callador.csnet.bean.server

/**
 * 照片使用记录（服务器数据）；photoId/usePlaceId 为服务器 id
 */
data class ServerPhotoUseCase(
    var createBy: String = "0",
    var id: Long? = null,
    var terminalPhotoUseCaseId: String = "",
    var terminalPhotoId: String = "",
    var usePlaceType: String = "",
    var terminalUsePlaceId: String = "",
    var terminalCreateTime: Long = 0L,
    var terminalUpdateTime: Long = 0L,
    var delFlag: String = "0",
    var tenantId: String? = null,
    var deptId: String? = null,
    var photoId: Long? = null,
    var usePlaceId: Long? = null,
)
