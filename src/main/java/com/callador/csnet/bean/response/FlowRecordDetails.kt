package com.callador.csnet.bean.response

/**
 * 一次流转（发起、转发、回复）；type 1 为发起。flowRecordDetailList 和 replyData 由本地填充
 */
data class FlowRecordDetails(
    val id: String? = null,
    val type: Int? = null,
    val createBy: Long? = null,
    val createByName: String? = null,
    val createByAvatar: String? = null,
    val createTime: String? = null,
    val sendUserId: String? = null,
    val receiveUserId: String? = null,
    var flowRecordDetailList: List<FlowDailyRecordDetailItem>? = null,
    var replyData: Boolean = false,
)
