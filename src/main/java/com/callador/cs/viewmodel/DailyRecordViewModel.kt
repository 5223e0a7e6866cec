package com.callador.cs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callador.cs.db.relationbean.DailyRecord
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 首页日常记录列表的viewmodel
 */
class DailyRecordViewModel : ViewModel() {

    //列表中的日常记录
    val dailyRecordList = MutableLiveData<List<DailyRecord>>()

    //某条记录新增了详情: (详情类型, 记录的创建时间, 新增的长度 语音为时长)
    val recordDetailChanged = MutableSharedFlow<Triple<String, Long, Int>>()

    //日常记录列表的状态
    val dailyRecordSateFlow = MutableStateFlow<List<DailyRecord>>(emptyList())

    companion object {
        //详情类型 与 HtDailyRecordDetail.type 一致: "0" 语音
        const val TYPE_AUDIO = "0"
    }
}
