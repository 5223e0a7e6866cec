/*
 * Reconciles locally stored tags of one type, for the current user and optionally one department,
 * with a tag list from the server. An empty local set gets the whole server list inserted;
 * otherwise a merge helper sorts server items into add and update lists, which are written through
 * the tag DAO, and leftover local rows are deleted. The returned pair holds a deletion success
 * flag and whether an insert or delete path ran.
 */
package com.callador.cs.utils

import android.content.Intent
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.ktext.AppExt
import com.callador.csnet.bean.response.ServerTagItemBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun NewTagManager.updateServerAndDBTagList(
    selectDeptId: String?,
    type: String,
    serverList: MutableList<ServerTagItemBean>?,
    coroutineScope: CoroutineScope
): Pair<Boolean, Boolean> {
    // A null or empty department id selects the query without a department filter; both queries
    // are scoped to the current uid.
    val localList: List<HtTagInfo> = if (selectDeptId.isNullOrEmpty()) {
        // 根据标签类型查询 本地的数据
        htTagInfoDao.getTypeListNoSelectDeptId(arrayListOf(type), AppExt.currentUid.toString())
    } else {
        //根据标签类型查询 本地的数据
        htTagInfoDao.getTypeListBySelectDeptId(arrayListOf(type), selectDeptId, AppExt.currentUid.toString())

    }
    if (!serverList.isNullOrEmpty()) {//如果本地的数据为空 直接把所有的数据入库
        if (localList.isEmpty()) {
            addSingleTagItemList(serverList, 1, null, selectDeptId)
            LogUtil.d("标签重构 远程有 本地没有任何数据 直接插入")
            return Pair(true, true)
        }

        //记录本地的服务器id
        val localIdList: MutableList<Long> = mutableListOf()
        localList.forEach {
            if (it.serverId != null) {
                // Rows without a server id never enter this list, so the filter below never
                // selects them for deletion.
                localIdList.add(it.serverId!!)
            }
        }


        val serverAllIdList: MutableList<Long> = mutableListOf()
        getServerAllIdList(serverList, serverAllIdList)


        // 远程和本地都有
        val addServerSingleList: ArrayList<HtTagInfo> = arrayListOf()//需要新增的item list
        val updateServerSingleList: ArrayList<HtTagInfo> = arrayListOf()//需要更新的item list

        // localIdList is passed in alongside the two output lists, and its contents after this
        // call decide the deletion at the end.
        updateServerAndLocalItems(serverList, localIdList, 1, null, addServerSingleList, updateServerSingleList, selectDeptId)

        var addResult = false

        if (addServerSingleList.isNotEmpty()) {
            htTagInfoDao.add(*addServerSingleList.toTypedArray())
            addResult = true
            LogUtil.d("标签重构 最终新增的数据:${addServerSingleList.size}")
        }

        if (updateServerSingleList.isNotEmpty()) {
            val localServerAllIdList: MutableList<Long?> = localList.map { it.serverId }.toMutableList()
            val updateList = arrayListOf<HtTagInfo>()
            val updateTime = System.currentTimeMillis()
            updateServerSingleList.forEach {
                // Each update item takes the primary key of the local row with the same server id,
                // so existing rows are updated. For example, serverId 42 at local index 3 copies
                // localList[3].id, and with duplicate server ids the first row wins. Items with no
                // local match are dropped.
                if (localServerAllIdList.contains(it.serverId)) {
                    it.id = localList[localServerAllIdList.indexOf(it.serverId)].id
                    it.lastUpdateTime = updateTime
                    updateList.add(it)
                }
            }
            if (updateList.isNotEmpty()) {
                htTagInfoDao.update(*updateList.toTypedArray())
                LogUtil.d("标签重构 最终更新的数据:${updateList.size}")
            }

        }

        // This path reports addResult, so a run that only updated rows returns (true, false).
        if (localIdList.isEmpty()) {
            return Pair(true, addResult)
        } else {//需要本地删除
            // 获取本地 服务器上没有的数据
            val noServerLocalList = localList.filter { localIdList.contains(it.serverId) }

            val deleteSuccess = deleteLocalList(coroutineScope, noServerLocalList)

            LogUtil.d("标签重构 删除聚合后 本地多余的数据:${noServerLocalList.size}")
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_server_tag_levels"))
            AppExt.updateRecordPageList()
            AppExt.updateFormPageList()
            return Pair(deleteSuccess, true)
        }
    } else {
        //远程没有 本地有 直接本地删除
        if (localList.isEmpty()) {
            LogUtil.d("标签重构 远程没有 本地没有 不做处理")
            return Pair(true, false)
        }
        // With no server data, every local row of this type and scope is deleted, and unlike the
        // other delete path, the record and form page lists are not refreshed.
        val deleteSuccess = deleteLocalList(coroutineScope, localList)
        LogUtil.d("标签重构 远程没有  本地有  本地删除:${localList.size}")
        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_server_tag_levels"))
        return Pair(deleteSuccess, true)
    }

}
