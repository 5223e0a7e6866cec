/*
 * Merges the server's full tag response into the local tags for one department, then updates the
 * pop-up on the main dispatcher. The merge runs in the caller's context, and the UI step is
 * launched without being awaited. The first value of the returned pair picks between reloading
 * company data and only refreshing the top view.
 */
package com.callador.cs.dialog

import android.view.View
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NewTagManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.bean.response.ServerTagResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateServerTagListLoad(
    private val serverTag: ServerTagResponse,
    private val selectDeptId: String,
    private val pop: BottomAnaTagFilterPop
) {

    /**
     * 用服务端的全部标签数据更新本地标签
     */
    suspend fun load(scope: CoroutineScope) {
        // 对比服务端数据是否需要更新
        val pair = NewTagManager.updateLocalTagListByServerV2(scope, serverTag, selectDeptId)
        LogUtil.d("新版标签 聚合整体结果:$pair  -->$selectDeptId")
        scope.launch(Dispatchers.Main) {
            pop.binding.loadingView.visibility = View.GONE
            // The loaded flag is set in both branches, including when the merge changed nothing.
            SPManagerUtils.hasLoadTagData = true
            // A true first value reloads the whole company section for selectDeptId; false keeps
            // the current data and only redraws the top view.
            if (pair.first) {
                pop.updateCompanyData(selectDeptId)
            } else {
                pop.realUpdateTopView()
            }
        }
    }

}
