package com.callador.csnet.bean.server

/**
 * 日常记录明细（服务器数据）；terminal* 为本地 id，photoIds/audioId/dailyRecordId 为服务器 id
 */
data class ServerDailyRecordDetail(
    var createBy: String = "0",
    var id: Long? = null,
    var terminalDailyRecordDetailId: String = "",
    var terminalDailyRecordId: String = "",
    var sort: Long = 0L,
    var type: String = "",
    var content: String? = null,
    var terminalPhotoIds: String? = null,
    var terminalAudioId: String? = null,
    var terminalCreateTime: Long = 0L,
    var delFlag: String = "0",
    var terminalUpdateTime: Long = 0L,
    var tenantId: String? = null,
    var deptId: String? = null,
    var photoIds: String? = null,
    var audioId: Long? = null,
    var dailyRecordId: Long? = null,
)
