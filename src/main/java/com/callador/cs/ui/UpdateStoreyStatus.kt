/*
 * Loads the storey list for a record, optionally refreshes the record page list, then updates the
 * activity's storey label on the main thread.
 */
package com.callador.cs.ui

import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.SPManagerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StoreyManager

/**
 * 更新楼层状态
 */
internal suspend fun CoroutineScope.updateStoreyStatus(activity: CreateRecordActivity, record: HtDailyRecord, needUpdatePageList: Boolean) {
    val list = StoreyManager.getPlaceAllStoreyUseList(this, record.id, "1", SPManagerUtils.getDeptId() ?: "")

    if (needUpdatePageList) {
        AppExt.updateRecordPageList()
    }

    // Views must be changed on Main; the lookup above stays on the calling dispatcher.
    launch(Dispatchers.Main) {
        activity.updateStoreyInfoText(list)
    }
}
