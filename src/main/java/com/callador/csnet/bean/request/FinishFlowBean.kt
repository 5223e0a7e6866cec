package com.callador.csnet.bean.request

/**
 * 结束流转
 */
data class FinishFlowBean(
    val flowId: String? = null,
)
