/*
 * Reloads a daily record by id, simplifies it and filters empty text through RecordManager, then
 * opens PartlyShareRecordActivity with the result as a parcelable extra and logs a tracking event.
 */
package com.callador.cs.ui

import android.content.Intent
import android.os.Bundle
import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.utils.BuryingPointUtils
import com.callador.cs.utils.RecordManager
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendPart(
    dailyRecord: DailyRecord,
    activity: CreateRecordActivity
) {
    // If the stored record is gone or simplification yields null, the function returns early
    // without opening a screen or logging.
    val htDailyRecord = getHtDailyRecordDao().getHtDailyRecordById(dailyRecord.record.id) ?: return
    val record: DailyRecord = RecordManager.getSimpleDailyRecord(this, htDailyRecord) ?: return
    val bundle = Bundle()
    bundle.putParcelable(
        "params_will_share_record",
        RecordManager.filterEmptyTxt(record)
    )
    val intent = Intent(activity, PartlyShareRecordActivity::class.java)
    intent.putExtras(bundle)
    activity.startActivity(intent)
    BuryingPointUtils.trackEvent("日常记录_详情_部分_分享", "android_daily_records_detail_part_share")
}
