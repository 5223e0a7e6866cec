package com.callador.csnet.bean.server

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 流转施工日志
 */
@Parcelize
data class CirculationDailyRecord(
    var address: String? = null,      //地址
    var delFlag: String? = null,
    var flowDailyRecordDetailList: List<FlowDailyRecordDetail>? = null,
    var flowRecordDetailList: List<FlowDailyRecordDetail>? = null,      //记录明细列表
    var params: RecordParams? = null,
    var remark: String? = null,            //备注
    var weather: String? = null,           //天气
    var terminalCreateTime: Long? = null, //创建时间
    var flowId: String? = null,    //流转id
    var receiveUserId: String? = null,    //接收人id
    var type: Int? = null
) : Parcelable
