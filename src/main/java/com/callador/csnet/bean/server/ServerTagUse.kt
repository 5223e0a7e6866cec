package com.callador.csnet.bean.server

/**
 * 标签使用记录（服务器数据）；tagId/usePlaceId 为服务器 id，terminal* 为本地 id
 */
data class ServerTagUse(
    var createBy: String = "0",
    var id: Long? = null,
    var tagId: Long? = null,
    var usePlaceType: String = "",
    var usePlaceId: Long? = null,
    var terminalTagId: String = "",
    var terminalTagUseId: String = "",
    var terminalTagUsePlaceId: String = "",
    var terminalCreateTime: Long = 0L,
    var terminalUpdateTime: Long = 0L,
    var delFlag: String = "0",
    var tenantId: String? = null,
    var deptId: String? = null,
)
