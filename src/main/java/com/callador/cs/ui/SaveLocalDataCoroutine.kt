/*
 * Saves the record's detail list through RecordManager.safeUpdateRecord, then hands the loading
 * popup to the activity's uploadRecords together with whether the save succeeded.
 */
package com.callador.cs.ui

import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.dialog.LoadingPopup
import com.callador.cs.utils.RecordManager
import kotlinx.coroutines.CoroutineScope

class SaveLocalDataCoroutine(
    private val record: HtDailyRecord,
    private val perRecordList: MutableList<DailyRecordDetail>,
    private val targetActivity: CreateRecordActivity, private val popup: LoadingPopup
) {


    suspend fun run(coroutineScope: CoroutineScope) {
        val result = RecordManager.safeUpdateRecord(
            coroutineScope,
            record.id, perRecordList
        )
        // The upload step runs in both cases, and only the flag tells it the local save failed.
        if (result) {
            targetActivity.uploadRecords(popup,true)
        } else {
            targetActivity.uploadRecords(popup,false)
        }
    }
}
