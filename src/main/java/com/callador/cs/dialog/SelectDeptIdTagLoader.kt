/*
 * Requests the app tag list for one department and merges any non-null response into the local
 * tags through NewTagManager, passing along the calling scope. Any non-success result, or a
 * success with null data, ends the call without changes.
 */
package com.callador.cs.dialog

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.TagRepository
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NewTagManager
import com.callador.cs.utils.SPManagerUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadSelectDeptIdTagList(
    popup: BottomSecondCirculationPopup,
    selectDeptId: String
) {
    val requestBody: MutableMap<String, Any> = hashMapOf()

    // The request body is a one-key map that GsonUtils serializes to JSON.
    requestBody["selectedDeptId"] = selectDeptId

    val tagRepository = TagRepository()

    when (val tagResult = tagRepository.getTagListForApp(GsonUtils.toJson(requestBody))) {
        is CsResult.Success -> {

            tagResult.data?.let { data ->

                val result = NewTagManager.updateLocalTagListByServerV2(this, data, selectDeptId)
                LogUtil.d("新版标签 聚合整体结果:$result  -->$selectDeptId")
                // Only a true first element of the merge result marks the tags as loaded and
                // refreshes the popup for this department.
                if (result.first) {

                    SPManagerUtils.hasLoadTagData = true

                    popup.updateCurrentProjectData(selectDeptId)
                    popup.updateCompanyData(selectDeptId)
                }

            }

        }

        else -> {

        }
    }

}
