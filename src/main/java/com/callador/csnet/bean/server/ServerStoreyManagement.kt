package com.callador.csnet.bean.server

/**
 * WBS 部位（服务器数据）；id 为服务器 id，terminalWbsId 为本地 id
 */
data class ServerStoreyManagement(
    var id: Long? = null,
    var terminalWbsId: String = "",
    var deptId: Long? = null,
    var deptName: String? = null,
    var parentDeptId: Long? = null,
    var parentDeptName: String? = null,
    var parentWbsId: Long? = null,
    var terminalParentWbsId: String? = null,
    var type: String = "",
    var name: String = "",
    var ancestors: String? = null,
    var terminalAncestors: String? = null,
    var onOffStatus: String? = null,
    var terminalCreateTime: Long = 0L,
    var terminalUpdateTime: Long = 0L,
    var tenantId: Long? = null,
    var updateBy: Long? = null,
    var createBy: Long = 0L,
    var createTime: String? = null,
    var updateTime: String? = null,
    var remark: String? = null,
    var searchValue: String? = null,
    var provinceCode: String? = null,
    var provinceName: String? = null,
    var parentWbsName: String? = null,
    var undergroundFloorNum: Int? = null,
    var currentSort: Int? = null,
    var delFlag: String = "0",
)
