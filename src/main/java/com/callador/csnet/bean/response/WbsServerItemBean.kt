package com.callador.csnet.bean.response

// 从服务器获取的WBS item
data class WbsServerItemBean(
    val ancestors: String? = null,
    val createBy: Long? = null,
    val createTime: String? = null,
    val delFlag: String? = null,
    val deptId: Long? = null,
    val id: Long? = null,
    val name: String? = null,
    val parentWbsId: Long? = null,
    val parentWbsName: String? = null,
    val tenantId: Long? = null,
    val terminalAncestors: String? = null,
    val terminalCreateTime: Long? = null,
    val terminalParentWbsId: String? = null,
    val terminalUpdateTime: Long? = null,
    val terminalWbsId: String? = null,
    val type: String? = null,
    val undergroundFloorNum: Int? = null
)
