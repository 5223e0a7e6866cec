package com.callador.csnet.bean.response

/**
 * 服务器标签树的节点
 */
data class ServerTagItemBean(
    val tagId: Long? = null,
    val tagName: String = "",
    val tagType: String = "",
    val wbsId: Long? = null,
    val deptId: Long? = null,
    val deptName: String? = null,
    val parentDeptId: Long? = null,
    val parentDeptName: String? = null,
    val provinceCode: String? = null,
    val provinceName: String? = null,
    val onOffStatus: String = "0",
    val ancestors: String? = null,
    val children: MutableList<ServerTagItemBean>? = null,
)
