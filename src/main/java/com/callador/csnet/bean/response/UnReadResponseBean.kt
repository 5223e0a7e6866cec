package com.callador.csnet.bean.response

/**
 * 未读消息数量：total 总数，usePlaceType4 知识库消息
 */
data class UnReadResponseBean(
    val total: Int? = null,
    val usePlaceType4: Int? = null,
)
