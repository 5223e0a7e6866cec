package com.callador.csnet.bean.response

import java.io.Serializable

/**
 * 服务器返回的标签树节点，children 为下级标签
 */
data class ServerTagItemBean(
    var tagId: Long? = null,
    var tagName: String = "",
    var tagType: String = "",
    var wbsId: Long? = null,
    var deptId: Long? = null,
    var deptName: String? = null,
    var parentDeptId: Long? = null,
    var parentDeptName: String? = null,
    var provinceCode: String? = null,
    var provinceName: String? = null,
    var onOffStatus: String = "0",
    var ancestors: String? = null,
    var children: MutableList<ServerTagItemBean>? = null
) : Serializable
