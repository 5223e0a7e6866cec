package com.callador.csnet.bean.server

/**
 * WBS 使用记录（服务器数据）；wbsId/usePlaceId 为服务器 id，terminal* 为本地 id
 */
data class ServerStoreyUse(
    var id: Long? = null,
    var terminalWbsUseId: String? = null,
    var tenantId: String? = null,
    var deptId: String? = null,
    var wbsId: Long? = null,
    var terminalWbsId: String? = null,
    var usePlaceType: String? = null,
    var usePlaceId: Long? = null,
    var terminalWbsUsePlaceId: String? = null,
    var terminalCreateTime: Long? = null,
    var terminalUpdateTime: Long? = null,
    var createBy: Long? = null,
    var createTime: String? = null,
    var updateBy: Long? = null,
    var updateTime: String? = null,
    var remark: String? = null,
    var searchValue: String? = null,
    var wbsName: String? = null,
    var parentWbsId: Long? = null,
    var parentWbsName: String? = null,
    var ancestors: String? = null,
    var delFlag: String? = null,
)
