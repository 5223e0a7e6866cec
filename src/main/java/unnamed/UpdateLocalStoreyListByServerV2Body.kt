/*
 * Pushes a server storey list into local storage through StoreyManager.updateServerAndDBStoreyList
 * and returns that call's pair of flags. An empty list stops at once with (false, false), sending
 * no broadcast. A non-empty list sends "update_local_wbs_db" after the update.
 */
package unnamed

import android.content.Intent
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.response.ServerStoreyItemBean
import kotlinx.coroutines.CoroutineScope

suspend fun updateLocalStoreyListByServerV2Body(
    list: List<ServerStoreyItemBean>,
    scope: CoroutineScope,
    selectDeptId: String
): Pair<Boolean, Boolean> {
    if(list.isNullOrEmpty()){
        LogUtil.d("楼层重构 没有项目楼层  没有项目楼层 ")
        return Pair(false,false)
    }
    val result=StoreyManager.updateServerAndDBStoreyList(scope, list, selectDeptId)
    LogUtil.d("楼层重构 没有企业楼层  项目楼层结果:$result")
    LocalBroadcastUtil.sendLocalBroadcast(Intent("update_local_wbs_db"))
    return result
}
