/*
 * Refreshes the record page list if asked, then loads the tag-use list for the record's id through
 * TagManager. A missing stored department id is passed as an empty string.
 */
package com.callador.cs.ui

import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun updateTagStatusAndPageList(scope: CoroutineScope, record : HtDailyRecord, needUpdatePageList : Boolean , activity: CreateRecordActivity){
    if (needUpdatePageList) AppExt.updateRecordPageList()
    val list = TagManager.getPlaceAllTagUseList(
            scope,
            record.id,
            "1",
            SPManagerUtils.getDeptId() ?: "")
    // This step is launched rather than awaited, so updateTagStatus runs on the main thread and
    // may run after this function returns.
    scope.launch(Dispatchers.Main) {
        activity.updateTagStatus(list)
    }
}
