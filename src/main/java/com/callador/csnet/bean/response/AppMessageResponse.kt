/*
 * Holds one message record as a data class where every field is nullable and defaults to null, so
 * an instance can be built from any subset of fields.
 */
package com.callador.csnet.bean.response

/**
 * Only readFlag and usePlaceType are var, so those two can change on an existing instance; the
 * other fields stay fixed after construction.
 */
data class AppMessageResponse(
    val content: String? = null,
    val createBy: Long? = null,
    val createByAvatar: String? = null,
    val createByName: String? = null, //发送人姓名
    val createTime: String? = null,
    val delFlag: String? = null,
    val id: String? = null,
    val lastPushTime: String? = null,
    val permissionStatus: String? = null,
    val pushInfo: String? = null,
    var readFlag: String? = null,
    val receiveUserId: String? = null,
    val remark: String? = null,
    val searchValue: String? = null,
    val sendUserId: String? = null,
    val updateBy: Long? = null,
    val updateTime: String? = null,

    val deptName: String? = null,
    val usePlaceId: String? = null,
    var usePlaceType: Int? = null,
    val coverImagePath: String? = null,
    val contentJO: MessageDetailItem? = null,
)
