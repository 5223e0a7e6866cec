package com.callador.csnet.bean.server

/**
 * 标签（服务器数据，个人标签上传用）
 */
data class ServerTagManagement(
    var createBy: String = "0",
    var id: Long? = null,
    var terminalTagId: String = "",
    var terminalCreateTime: Long = 0L,
    var terminalSort: Int = 0,
    var tenantId: String? = null,
    var deptId: String? = null,
    var type: String = "",
    var name: String = "",
    var onOffStatus: String? = null,
    var delFlag: String = "0",
    var parentDeptId: Long? = null,
    var parentDeptName: String? = null,
    var deptName: String? = null,
    var provinceCode: String? = null,
    var provinceName: String? = null,
    var terminalUpdateTime: Long = 0L,
)
