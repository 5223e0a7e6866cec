package com.callador.csnet.bean.response

/**
 * 一个项目的标签
 */
data class ProjectTagBean(
    val deptId: Long? = null,
    val deptName: String? = null,
    val tagVOList: MutableList<ServerTagItemBean>? = null,
)
