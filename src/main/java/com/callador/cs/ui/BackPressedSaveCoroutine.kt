/*
 * Saves the record's detail list through RecordManager.safeUpdateRecord when the page is left by
 * back press, then dismisses the loading popup and lets the activity close.
 */
package com.callador.cs.ui

import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.dialog.LoadingPopup
import com.callador.cs.utils.RecordManager
import kotlinx.coroutines.CoroutineScope

class BackPressedSaveCoroutine(
    private val record: HtDailyRecord,
    private val perRecordList: MutableList<DailyRecordDetail>,
    private val popup: LoadingPopup,
    private val targetActivity: CreateRecordActivity
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        // The popup is dismissed only after this suspending save returns, so it stays shown while
        // the save runs.
        val result = RecordManager.safeUpdateRecord(
            coroutineScope, record.id,
            perRecordList
        )
        // 保存成功与否都关闭弹窗并执行默认的返回处理
        if (result) {
            popup.dismiss()
            targetActivity.closeAfterSave()
        } else {
            popup.dismiss()
            targetActivity.closeAfterSave()
        }
    }
}
