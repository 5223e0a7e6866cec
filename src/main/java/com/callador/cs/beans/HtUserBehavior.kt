package com.callador.cs.beans

/**
 * 埋点：一次用户行为
 */
data class HtUserBehavior(
    var menuName: String? = null,
    var clickValue: String? = null,
    var startTime: String? = null,
    var staytime: String? = null,
    var imei: String? = null,
    var city: String? = null
)
