/*
 * Reloads the daily record by id, simplifies it and drops empty text through RecordManager, then
 * passes it to the activity's partlyShare and logs a share event.
 */
package com.callador.cs.ui

import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.utils.BuryingPointUtils
import com.callador.cs.utils.RecordManager
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.shareRecordToWechat(
    dailyRecord: DailyRecord,
    activity: CreateRecordActivity
) {
    // Either null result ends the call before anything is shared or tracked.
    val htDailyRecord = getHtDailyRecordDao().getHtDailyRecordById(dailyRecord.record.id) ?: return

    val record: DailyRecord = RecordManager.getSimpleDailyRecord(this, htDailyRecord) ?: return
    activity.partlyShare(RecordManager.filterEmptyTxt(record))
    BuryingPointUtils.trackEvent("日常记录_详情_分享", "android_daily_records_detail_share")
}
