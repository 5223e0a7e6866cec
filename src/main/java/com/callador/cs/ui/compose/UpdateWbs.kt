/*
 * Fetches the server WBS list for a department and passes it to StoreyManager to refresh the local
 * storey data, logging the outcome.
 */
package com.callador.cs.ui.compose

import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.net.Repository
import kotlinx.coroutines.CoroutineScope
import unnamed.StoreyManager

internal suspend fun updateWbs(selectedDeptId: String, scope: CoroutineScope): Any {
    //更新wbs
    val response = Repository.getWbsList(selectedDeptId)
    val list = response.data
    if (list == null) {
        LogUtil.e("[数据恢复] wbs表: 获取服务端wbs失败")
        // A missing list returns Unit, so callers get either the list or Unit.
        return Unit
    }
    val updateStoreResult = StoreyManager.updateLocalStoreyListByServerV2(scope, list, selectedDeptId);
    if (updateStoreResult.first) {
        LogUtil.d("[数据恢复] wbs表: 更新成功")
    } else {
        LogUtil.e("[数据恢复] wbs表: 更新失败")
    }
    // The list is returned even when the local update failed.
    return list
}
