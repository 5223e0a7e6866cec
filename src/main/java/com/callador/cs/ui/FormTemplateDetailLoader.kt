/*
 * Asks the view model for a form template's detail only when the current user has no usable local
 * copy and the network check passes.
 */
package com.callador.cs.ui

import com.callador.cs.db.htFormTemplateDao
import com.callador.cs.ktext.AppExt

import kotlinx.coroutines.CoroutineScope

suspend fun loadFormTemplateDetail(scope: CoroutineScope, id: Long, activity: MainActivity) {
    val result = htFormTemplateDao.getFormTemplateById(id.toString(), AppExt.currentUid)
    // A missing row and null or empty content both count as unusable.
    if (result == null || result.content.isNullOrEmpty()) {
        if (AppExt.hasNetworkV2(scope, activity)) {
            activity.appViewModel.getFormTemplateDetail(id.toString())
        }
    }
}
