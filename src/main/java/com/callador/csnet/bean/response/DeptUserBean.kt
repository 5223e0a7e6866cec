package com.callador.csnet.bean.response

/**
 * 组织下的用户（流转接收人）；sort 只在本地排序时设置
 */
data class DeptUserBean(
    val userId: Long? = null,
    val realName: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val identityType: Int? = null,
    var sort: Int? = null,
)
