package com.callador.csnet.bean.response

/**
 * 表单流转列表项
 */
data class CirculationFormItemBean(
    val id: String? = null,
    val flow: FormFlowBean? = null,
    val flowTitle: String? = null,
    val templateName: String? = null,
    val photoUrls: String? = null,
    val readFlag: String? = null,
    val updateTime: String? = null,
    val flowDailyRecordDetailList: List<FlowDailyRecordDetailItem>? = null,
)
