package com.callador.csnet.bean.response

/**
 * 流转记录关联的标签
 */
data class FlowTagBean(
    val id: Long? = null,
    val name: String? = null,
)
