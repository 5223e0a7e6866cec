/*
 * Saves one audio entry (type "0") for a daily record into the detail table. Only when the DAO
 * returns a positive result does it refresh the record page list and send a local broadcast
 * telling the text view which record changed and where to put the cursor. Otherwise it only logs
 * an error.
 */
package com.callador.cs.viewmodel

import android.content.Intent

import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt

internal suspend fun CreateRecordViewModel.insertAudioDetail(dailyRecordId: String,
                                   sort: Int,
                                   audioUseId: String,
                                   cTime: Long,
                                   idInsertIndex: Int) {
    val detail = HtDailyRecordDetail(
        id = UuidExt.getUUID(),
        dailyRecordId = dailyRecordId,
        sort = sort,
        type = "0",
        audioId = audioUseId,
        createBy = AppExt.currentUid,
        createTime = cTime,
        lastUpdateTime = cTime,
        appTenantId = SPManagerUtils.getTenantId(),
        appDeptId = SPManagerUtils.getDeptId()
    )
    val result = htDailyRecordDetailDao.add(detail)
    if (result > 0) {
        AppExt.updateRecordPageList()
        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_daily_record_text_by_wrap").apply {
            putExtra("did", dailyRecordId)
            // The receiver gets the slot just after the insertion point, so an insert at
            // idInsertIndex 2 sends newIndex 3.
            putExtra("newIndex", idInsertIndex + 1)
            putExtra("updateCursor", true)
        })
        LogUtil.d(msg = "语音插入  插入成功")
    } else {
        LogUtil.e(msg = "语音插入  插入失败")
    }
}
