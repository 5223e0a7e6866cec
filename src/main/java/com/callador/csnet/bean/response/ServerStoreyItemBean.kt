package com.callador.csnet.bean.response

/**
 * 服务器 WBS 树的节点
 */
data class ServerStoreyItemBean(
    val wbsId: Long = 0L,
    val wbsName: String = "",
    val wbsType: String? = null,
    var currentSort: Int? = null,
    val tagId: Long? = null,
    val deptId: Long? = null,
    val deptName: String? = null,
    val parentDeptId: Long? = null,
    val parentDeptName: String? = null,
    val onOffStatus: String? = null,
    val ancestors: String? = null,
    val children: MutableList<ServerStoreyItemBean>? = null,
)
