package com.callador.csnet.bean.request

/**
 * 某一类消息全部已读
 */
data class LookAllMessageBean(
    val usePlaceType: String? = null,
)
