/*
 * Resolves a WBS id to a stored record, completes it into the activity's current storey info, then
 * records its use against the activity's temporary form.
 */
package com.callador.cs.ui

import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import kotlinx.coroutines.CoroutineScope
import unnamed.StoreyManager

/**
 * 日常记录转表单后，按 wbsId 同步 currentStoreyInfoBean，并记录 wbs 数据的使用。
 */
internal suspend fun CoroutineScope.syncRecord2FormWbs(wbsId: String, activity: H5Activity) {
    // An unknown id returns early and leaves the activity's current storey bean unchanged.
    val voData = htStoreyInfoDao.getVoById(wbsId) ?: return
    val storeyInfoBean = StoreyInfoBean(voData)
    StoreyManager.getWholeStoreyInfo(storeyInfoBean, SPManagerUtils.getDeptId() ?: "")
    activity.currentStoreyInfoBean = storeyInfoBean
    // tempFormId must be set before this runs, or the !! throws; the log line only runs when the
    // update returns true.
    if (StoreyManager.updateStoreyUse(this, voData, activity.tempFormId!!, "2", true)) {
        LogUtil.d("日常记录转表单 wbs数据使用记录同步完成:" + activity.currentStoreyInfoBean)
    }
}
