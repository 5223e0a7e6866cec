/*
 * Deletes the given daily records in one call to RecordManager.removeList within the given scope.
 */
package com.callador.cs.fragments

import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.utils.RecordManager
import kotlinx.coroutines.CoroutineScope

suspend fun deleteDailyRecordList(
    lifecycleScope: CoroutineScope,
    willDeleteRecordList: List<DailyRecord>,
) {
    RecordManager.removeList(lifecycleScope, willDeleteRecordList)
}
