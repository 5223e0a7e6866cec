/*
 * Reconciles the storeys stored locally for one department and the current user with the list sent
 * by the server, and returns a pair of flags. An empty server list deletes every local row. An
 * empty local list inserts the whole server list. Otherwise
 * StoreyManager.updateServerAndLocalItems fills the insert list and the update list, and those
 * rows are written. Local rows whose serverId is still left in serverIdList are then deleted, and
 * a delete broadcast is sent.
 */
package unnamed

import android.content.Intent
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.response.ServerStoreyItemBean
import kotlinx.coroutines.CoroutineScope

suspend fun updateServerAndDbStoreyListBody(
    selectDeptId: String,
    serverStoreyList: List<ServerStoreyItemBean>,
    coroutineScope: CoroutineScope
): Pair<Boolean, Boolean> {
    val typeList = htStoreyInfoDao.getTypeListBySelectDeptId(
        selectDeptId, AppExt.currentUid.toString()
    )
    //服务器端传来的项目类型
    if (!serverStoreyList.isNullOrEmpty()) {
        //本地列表为空
        if (typeList.isNullOrEmpty()) {
            StoreyManager.addSingleStoreyItemList(serverStoreyList, 1, null, selectDeptId)
            LogUtil.d("楼层重构 远程有 本地没有任何数据 直接插入")
            return Pair(true, true)
        }
        //获取本地列表中的serverId
        val serverIdList = typeList.filter { it.serverId != null }.map { it.serverId!! }.toMutableList()
        serverIdList.distinct()
        //服务器端所有的serverId
        val serverAllIdList = mutableListOf<Long>()
        StoreyManager.getServerAllIdList(serverStoreyList, serverAllIdList)
        serverAllIdList.distinct()
        val dbTypeMap = mutableListOf<HtStoreyInfo>()
        val updateDbTypeMap = mutableListOf<HtStoreyInfo>()
        StoreyManager.updateServerAndLocalItems(
            serverStoreyList,
            serverIdList,
            1,
            null,
            dbTypeMap,
            updateDbTypeMap,
            selectDeptId
        )
        //最终进行数据库操作 新增 修改 删除
        var isInsert = false

        if (dbTypeMap.isNotEmpty()) {
            htStoreyInfoDao.add(*dbTypeMap.toTypedArray())
            LogUtil.d("楼层重构 最终新增的数据:${dbTypeMap.size}")
            isInsert = true
        }
        if (updateDbTypeMap.isNotEmpty()) {
            // One timestamp is shared by every row updated in this pass.
            val nowTime = System.currentTimeMillis()
            //需要更新的项目类型
            val updateServerIdList =
                typeList.map { it.serverId }.toMutableList()
            val realUpdateList = mutableListOf<HtStoreyInfo>()
            updateDbTypeMap.forEach {
                    // Update items with no local row carrying their serverId are dropped rather
                    // than inserted.
                    if (updateServerIdList.contains(it.serverId)) {
                        // indexOf takes the first local row with that serverId. For example, if
                        // the local serverIds are [7, 9] and an item has serverId 9, the index is
                        // 1 and the item takes typeList[1].id.
                        val localId = typeList[updateServerIdList.indexOf(it.serverId)].id
                        it.id = localId
                        it.lastUpdateTime = nowTime
                        realUpdateList.add(it)
                    }
                }
            if (realUpdateList.isNotEmpty()) {
                htStoreyInfoDao.update(*realUpdateList.toTypedArray())

                LogUtil.d("楼层重构 最终更新的数据:${realUpdateList.size}")
            }
        }
        // Empty means no ids are left to delete, so the first flag is true and the second tells
        // whether anything was inserted.
        if (serverIdList.isEmpty()) {
            //本地一个都没有删除掉 直接返回插入的结果即可
            return Pair(true, isInsert)
        }
        //本地多余的数据
        val list = mutableListOf<HtStoreyInfo>()
        typeList.forEach {
            if (serverIdList.contains(it.serverId)) {
                list.add(it)
            }
        }
        //从本地进行删除
        val deleteResult = StoreyManager.deleteLocalList(coroutineScope, list)
        LogUtil.d("楼层重构 删除聚合后 本地多余的数据:${list.size}")
        LocalBroadcastUtil.sendLocalBroadcast(Intent("delete_local_wbs_by_server"))
        // The first flag is the delete result, and the second is always true on this path.
        return Pair(deleteResult, true)
    } else {
        //服务器端为空 移除本地
        if (typeList.isNullOrEmpty()) {
            //本地为空不做处理
            LogUtil.d("楼层重构 远程没有 本地没有 不做处理")
            return Pair(true, false)
        }
        // The server has no storeys for this department, so every local row read above is deleted.
        val deleteResult = StoreyManager.deleteLocalList(coroutineScope, typeList.toMutableList())
        LogUtil.d("楼层重构 远程没有  本地有  本地删除:${typeList.size}")
        return Pair(deleteResult, true)
    }

}
