package com.callador.csnet.bean.server

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 流转日志的一条明细；type 0 语音，1 照片，2 文字
 */
@Parcelize
data class FlowDailyRecordDetail(
    var type: String = "",
    var sort: Int = 0,
    var content: String = "",
    var audioUrl: String = "",
    var audioDuration: Int = 0,
    var photoUrls: String = "",
) : Parcelable
