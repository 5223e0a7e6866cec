/*
 * Merges a server tag response into the local tags for a department within the caller's scope,
 * logs the result pair, then passes it to showServerTagResult.
 */
package com.callador.cs.ui.tag

import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NewTagManager
import com.callador.csnet.bean.response.ServerTagResponse
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.updateServerTagList(activity: TagNewListActivity,
                                                        serverTag: ServerTagResponse,
                                                        selectDeptId: String) {
    val result = NewTagManager.updateLocalTagListByServerV2(this, serverTag, selectDeptId)
    LogUtil.d("新版标签 聚合整体结果:${result}  -->${selectDeptId}")
    // showServerTagResult changes view visibility, so it is launched on the main dispatcher.
    launch(Dispatchers.Main) {
        showServerTagResult(activity, result)
    }
}
