/*
 * Passes the record id and its detail list to RecordManager.safeUpdateRecord in the caller's
 * coroutine scope, then hands the result to the activity's uploadRecordsToSend.
 */
package com.callador.cs.ui

import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.utils.RecordManager
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveLocalDataToSend(
    record: HtDailyRecord,
    perRecordList: List<DailyRecordDetail>,
    activity: CreateRecordActivity
) {
    // The update completes first, because its return value is the argument to the upload.
    activity.uploadRecordsToSend(
        RecordManager.safeUpdateRecord(
            this,
            record.id, perRecordList
        )
    )
}
