package com.callador.csnet.bean.response

/**
 * 按 id 查询的流转日志
 */
data class ShareResponseBean(
    val list: List<CirculationRecordItemBean>? = null,
)
