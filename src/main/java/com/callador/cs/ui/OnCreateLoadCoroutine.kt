/*
 * Loads an empty record into the activity: publishes it to the view model's LiveData, stores its
 * id, then initializes all data.
 */
package com.callador.cs.ui

import com.callador.cs.db.relationbean.DailyRecord

class OnCreateLoadCoroutine(
    private val activity: CreateRecordActivity,
    private val emptyRecord: DailyRecord
) {
    fun run() {
        activity.recordViewModel.recordLiveData.value = emptyRecord
        activity.recordId = emptyRecord.record.id
        activity.initAllData()
    }

}
