package com.callador.csnet.bean.response

/**
 * 分页列表的统一结构 {code, msg, total, rows}
 */
data class CsListResponse<T>(
    val code: Int,
    val msg: String? = null,
    val total: Int? = null,
    val rows: List<T> = emptyList(),
)
