package com.callador.csnet.bean.response

/**
 * 消息内容（AppMessageResponse.contentJO）
 */
data class MessageDetailItem(
    val title: String? = null,
    val content: String? = null,
)
