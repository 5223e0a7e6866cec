package com.callador.csnet.bean.response

/**
 * 邀请加入组织的链接
 */
data class InviteUrlBean(
    val inviteURL: String? = null,
)
