package com.callador.csnet.bean.response

/**
 * 服务器返回的统一结构 {code, msg, data}；code 200 成功，401 登录过期。
 */
data class CsResponse<T>(
    val code: Int,
    val msg: String? = null,
    val data: T? = null,
)
