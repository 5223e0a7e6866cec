/*
 * Reloads the usage list for a WBS id and updates the activity's current storey and the H5 page to
 * match.
 */
package com.callador.cs.ui

import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.utils.SPManagerUtils
import kotlinx.coroutines.CoroutineScope
import unnamed.StoreyManager

/**
 * 刷新 Activity 侧「当前单体」状态，并同步到 H5（[H5Activity.sendSelectWbs]）。
 * 有使用记录时取列表第一条并补全 WBS 详情；否则清空缓存与页面当前单体。
 */
internal suspend fun CoroutineScope.refreshWbsStatus(wbsId: String, activity: H5Activity) {
        // A missing dept id is sent as an empty string.
        val allStoreyUse = StoreyManager.getPlaceAllStoreyUseList(this, wbsId, "2", SPManagerUtils.getDeptId() ?: "")

        // With no usage entries, both the cached bean and the page selection are cleared.
        if (allStoreyUse.isEmpty()) {
            activity.currentStoreyInfoBean = null
            activity.sendSelectWbs(null)
        } else {
            // Only the first usage entry is used, and any later entries are ignored.
            val storeyInfoBean = StoreyInfoBean(allStoreyUse[0])
            StoreyManager.getWholeStoreyInfo(storeyInfoBean, SPManagerUtils.getDeptId() ?: "")
            activity.currentStoreyInfoBean = storeyInfoBean
            activity.sendSelectWbs(activity.currentStoreyInfoBean)
        }

}
