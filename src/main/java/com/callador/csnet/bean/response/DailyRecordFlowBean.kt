/*
 * Holds one record with its creator and updater names and avatars, department, status, read flag
 * and a list of flow record entries, as a plain data class.
 */
package com.callador.csnet.bean.response

/**
 * Every property is nullable with a null default, so an instance can be built from any subset of
 * values; flowRecordList is the only mutable collection.
 */
data class DailyRecordFlowBean(
    val createBy: Long? = null,
    val createByAvatar: String? = null,
    val createByName: String? = null,
    val createTime: String? = null,
    val delFlag: String? = null,
    val deptId: Long? = null,
    val deptName: String? = null,
    val flowRecordList: MutableList<FlowRecordDetails>? = null,
    val id: String? = null,
    val readFlag: String? = null,
    val remark: String? = null,
    val searchValue: String? = null,
    val sendUserId: String? = null,
    val status: Int? = null,
    val tenantId: String? = null,
    val title: String? = null,
    val updateBy: Long? = null,
    val updateTime: String? = null,
    val usePlaceId: String? = null,
    val usePlaceType: String? = null,
    val updateByName: String? = null,
    val updateByAvatar: String? = null,
)
