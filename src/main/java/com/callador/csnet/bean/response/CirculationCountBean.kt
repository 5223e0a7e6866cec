package com.callador.csnet.bean.response

/**
 * 我的流转数量：日志和表单的总数、未读数
 */
data class CirculationCountBean(
    val dailyCount: Int? = null,
    val formCount: Int? = null,
    val dailyUnreadCount: Int? = null,
    val formUnreadCount: Int? = null,
)
