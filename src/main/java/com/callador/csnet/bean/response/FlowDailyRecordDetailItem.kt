package com.callador.csnet.bean.response

/**
 * 流转日志的明细；type 0 语音，1 照片，2 文字
 */
data class FlowDailyRecordDetailItem(
    val type: String? = null,
    val sort: Int? = null,
    val content: String? = null,
    val photoUrls: String? = null,
    val audioUrl: String? = null,
    val audioDuration: Int? = null,
)
