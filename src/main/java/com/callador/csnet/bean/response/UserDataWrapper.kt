package com.callador.csnet.bean.response

/**
 * 用户信息接口的 data
 */
data class UserDataWrapper(
    val user: CsUserInfo? = null,
)
