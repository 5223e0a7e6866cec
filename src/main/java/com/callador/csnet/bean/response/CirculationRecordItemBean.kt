/*
 * Holds one circulation record as an immutable data class, with generated equals, hashCode, copy
 * and toString over every field.
 */
package com.callador.csnet.bean.response

/**
 * Only flow, flowDailyRecordDetailList and id have no default, so every construction must pass
 * them, and id alone cannot be null.
 */
data class CirculationRecordItemBean(
    val address: String? = null,
    val createBy: Int? = null,
    val createByAvatar: String? = null,
    val createByName:String? = null,
    val createTime:String? = null,
    val terminalCreateTime:Long? = null,
    val delFlag:String? = null,
    val flow: DailyRecordFlowBean?,
    val flowDailyRecordDetailList: List<FlowDailyRecordDetailItem>?,
    val flowTitle:String? = null,
    val id:String,
    val readFlag:String? = null,
    val remark: String? = null,
    val searchValue: String? = null,
    val tagManagementList:List<FlowTagBean>? = null,
    val wbsList:List<WbsServerItemBean>? = null,
    val updateBy: Int? = null,
    val updateTime: String? = null,
    val weather:String? = null
)
