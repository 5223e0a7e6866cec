package com.callador.cs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callador.cs.db.relationbean.DailyRecord

/**
 * 流转详情页 本地回复的日常记录
 */
class CircleRecordViewModel : ViewModel() {

    val recordLiveData = MutableLiveData<DailyRecord>()
}
