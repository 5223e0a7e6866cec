/*
 * Reloads a record by id, publishes it to the view model, rebuilds the adapter items from its
 * details and then restores the edit cursor through updateEditTxt.
 */
package com.callador.cs.ui

import android.annotation.SuppressLint
import com.callador.cs.adapter.CreatePhotoItem
import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.RecordManager
import kotlinx.coroutines.CoroutineScope

@SuppressLint("NotifyDataSetChanged")
suspend fun CreateRecordActivity.reloadLocalRecord(scope: CoroutineScope, id: String, updateCursor: Boolean, newIndex: Int) {
    // 重新构建记录
    val currentRecord = getHtDailyRecordDao().getHtDailyRecordById(id) ?: return
    // Either null lookup ends the call early with the list and view model left as they were.
    val dailyRecord = RecordManager.getSimpleDailyRecord(scope, currentRecord, false) ?: return
    recordViewModel.recordLiveData.value = dailyRecord
    val items = dailyRecord.recordDetails.map {
        // Type "0" maps to voice, "1" to photo, anything else to text.
        when (it.htDailyRecordDetail.type) {
            "0" -> CreateVoiceItem(it)
            "1" -> CreatePhotoItem(it, 0)
            else -> CreateTxtItem(it)
        }
    }
    LogUtil.d("文本校对修正 设置新的数据:${items}")
    itemAdapter.clear()
    itemAdapter.setNewList(items)
    updateEditTxt(updateCursor, newIndex)
}
