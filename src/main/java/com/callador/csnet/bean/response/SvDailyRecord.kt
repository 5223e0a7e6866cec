package com.callador.csnet.bean.response

/**
 * 服务器上的日常记录摘要
 */
data class SvDailyRecord(
    val id: Long? = null,
    val terminalDailyRecordId: String? = null,
    val terminalCreateTime: Long? = null,
    val terminalUpdateTime: Long? = null,
    val delFlag: String? = null,
)
