package com.callador.csnet.bean.response

/**
 * 已查阅流转的用户
 */
data class FlowLookUserBean(
    val createBy: Long? = null,
    val createByName: String? = null,
    val createByAvatar: String? = null,
    val createTime: String? = null,
)
