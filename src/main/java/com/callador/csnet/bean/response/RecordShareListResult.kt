package com.callador.csnet.bean.response

/**
 * 分享多条日志后服务器返回的分享 id
 */
data class RecordShareListResult(
    val ids: List<String>? = null,
)
