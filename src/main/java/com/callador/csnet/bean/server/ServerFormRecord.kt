package com.callador.csnet.bean.server

/**
 * 表单记录（服务器数据）；terminalPhotoIds 为本地照片 id，photoIds 为服务器照片 id
 */
data class ServerFormRecord(
    var createBy: String = "0",
    var id: Long? = null,
    var terminalFormRecordId: String = "",
    var templateId: String? = null,
    var content: String? = null,
    var terminalPhotoIds: String? = null,
    var terminalFormTitle: String? = null,
    var delFlag: String = "0",
    var terminalCreateTime: Long = 0L,
    var terminalUpdateTime: Long = 0L,
    var deptId: String? = null,
    var tenantId: String? = null,
    var photoIds: String? = null,
    var photoUseCaseList: MutableList<ServerPhotoUseCase>? = null,
)
