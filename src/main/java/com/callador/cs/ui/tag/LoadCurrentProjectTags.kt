/*
 * Builds the selected department's tag tree from the local database in the caller's scope, then
 * shows it on the main thread.
 */
package com.callador.cs.ui.tag

import com.callador.cs.utils.NewTagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadCurrentProjectTags(activity: TagNewListActivity, selectDeptId: String) {
    val tagTree = NewTagManager.getCurrentDbTagListTree(this, "2", selectDeptId)
    launch(Dispatchers.Main) {
        showCurrentProjectTags(tagTree, activity, selectDeptId)
    }
}
