package com.callador.csnet.bean.request

/**
 * 按消息类型查询未读数量
 */
data class UnReadMessageBean(
    val usePlaceTypes: List<String>? = null,
)
