/*
 * Loads the kind "2" tag tree for the selected department and collects the tags whose ids match
 * the popup's origin tags. The matches are appended to the popup's current list, then its tag text
 * is refreshed on the main thread.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.utils.NewTagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadCurrentProjectDataTags(
    popup: BottomSecondCirculationPopup,
    selectDeptId: String
) {
    val currentTagList = NewTagManager.getCurrentDbTagListTree(this, "2", selectDeptId)
    if (!currentTagList.isNullOrEmpty() && popup.originTagList != null) {
        val temList = ArrayList<TagInfoBean>()
        // Origin tags with a null id are left out of the matching.
        val fatherIds = popup.originTagList!!.mapNotNull { it.id }
        NewTagManager.updateCurrentTagSelectStatusForSecondCirculation(
            fatherIds,
            currentTagList as MutableList<TagInfoBean>?,
            temList,
            null
        )
        if (temList.isNotEmpty()) {
            // Matches are appended to what the popup already holds rather than replacing it.
            temList.map { popup.currentTagList.add(it) }
            launch(Dispatchers.Main) {
                popup.updateTagStringData()
            }
        }
    }
}
