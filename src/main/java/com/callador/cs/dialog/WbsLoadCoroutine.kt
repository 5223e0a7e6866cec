/*
 * Saves server storey (wbs) items locally for the current dept id, then updates the pop's wbs
 * view. The caller's scope is passed through to StoreyManager and to the pop. On every path, the
 * loading view ends hidden.
 */
package com.callador.cs.dialog

import android.view.View
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.bean.response.ServerStoreyItemBean
import kotlinx.coroutines.CoroutineScope
import unnamed.StoreyManager

internal class WbsLoadCoroutine(
    private val list: List<ServerStoreyItemBean>?,
    private val pop: BottomAnaTagFilterPop
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Null or empty input skips the local update, and the wbs view status is set to false.
        if (list.isNullOrEmpty()) {
            pop.updateWbsViewStatus(false)
            pop.binding.loadingView.visibility = View.GONE
        } else {
            val deptId = SPManagerUtils.getDeptId() ?: ""
            //更新楼层数据
            val result = StoreyManager.updateLocalStoreyListByServerV2(scope, list, deptId)
            LogUtil.d("新版wbs 聚合整体结果:$result  -->$deptId")
            // On success, hasLoadWbsData is set before the pop reads the local wbs data; on
            // failure, the wbs view status is set to false instead.
            if (result.first) {
                SPManagerUtils.hasLoadWbsData = true
                pop.updateLocalWbsUse(scope)
            } else {
                //更新失败
                pop.updateWbsViewStatus(false)
            }
            pop.binding.loadingView.visibility = View.GONE
        }
    }
}
