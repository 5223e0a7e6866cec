package com.callador.cs.utils

import android.content.Intent
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.csnet.bean.response.ServerTagItemBean
import com.callador.csnet.bean.response.ServerTagResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 新版标签: 企业("1")、项目("2")标签树与服务端同步, 以及标签列表的选中状态
 */
object NewTagManager {

    suspend fun updateLocalTagListByServerV2(coroutineScope: CoroutineScope, serverTagResponse: ServerTagResponse?, selectDeptId: String): Pair<Boolean, Boolean> =
        if (serverTagResponse == null) Pair(false, false) else updateLocalTagListByServerV2Body(serverTagResponse, coroutineScope, selectDeptId)

    suspend fun updateServerAndDBTagList(coroutineScope: CoroutineScope, serverList: List<ServerTagItemBean>?, type: String, selectDeptId: String?): Pair<Boolean, Boolean> =
        updateServerAndDBTagList(selectDeptId, type, serverList?.toMutableList(), coroutineScope)

    /**
     * 服务端的标签列表(不分类型)写入本地
     */
    suspend fun updateServerTagInfoForApp(serverList: List<ServerTagItemBean>?, selectDeptId: String?, time: Long?) = coroutineScope {
        LogUtil.d("标签重构 服务端标签时间:$time")
        serverList?.groupBy { it.tagType }?.forEach { (type, list) ->
            updateServerAndDBTagList(this, list, type, selectDeptId)
        }
    }

    /**
     * 先序插入: 节点在子节点之前, 同级序号作为 sort
     */
    suspend fun addSingleTagItemList(serverList: List<ServerTagItemBean>, level: Int, parent: ServerTagItemBean?, appDeptId: String?) {
        serverList.forEachIndexed { index, item ->
            htTagInfoDao.add(AppExt.trans2HtTagInfo(item, parent, index, level, appDeptId))
            if (!item.children.isNullOrEmpty()) {
                addSingleTagItemList(item.children!!, level + 1, item, appDeptId)
            }
        }
    }

    fun getServerAllIdList(serverList: List<ServerTagItemBean>, serverIdList: MutableList<Long>) {
        serverList.forEach { item ->
            item.tagId?.let { serverIdList.add(it) }
            item.children?.let { getServerAllIdList(it, serverIdList) }
        }
    }

    /**
     * 服务端树逐个对比: 本地已有(serverId 在 localIds 中)的更新, 没有的新增; 对比过的 id 从 localIds 移除,
     * 剩下的就是只在本地的
     */
    suspend fun updateServerAndLocalItems(
        serverList: List<ServerTagItemBean>, localIds: MutableList<Long>, level: Int, parent: ServerTagItemBean?,
        addList: MutableList<HtTagInfo>, updateList: MutableList<HtTagInfo>, selectDeptId: String?
    ) {
        serverList.forEachIndexed { index, item ->
            val tagInfo = AppExt.trans2HtTagInfo(item, parent, index, level, selectDeptId)
            if (localIds.remove(item.tagId)) updateList.add(tagInfo) else addList.add(tagInfo)
            if (!item.children.isNullOrEmpty()) {
                updateServerAndLocalItems(item.children!!, localIds, level + 1, item, addList, updateList, selectDeptId)
            }
        }
    }

    /**
     * 删除本地有、服务端没有的标签(逻辑删除)及其使用记录
     */
    suspend fun deleteLocalList(coroutineScope: CoroutineScope, needDeleteList: List<HtTagInfo>): Boolean {
        val time = System.currentTimeMillis()
        val uses = htTagUseCaseDao.getTagUseByTagList(needDeleteList.map { it.id }, AppExt.currentUid.toString())
        if (uses.isNotEmpty()) {
            uses.forEach {
                it.delFlag = true
                it.lastUpdateTime = time
                it.deleteTime = time
            }
            htTagUseCaseDao.update(*uses.toTypedArray())
            LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_delete_tag_use"))
        }
        needDeleteList.forEach {
            it.delFlag = true
            it.lastUpdateTime = time
            it.deleteTime = time
        }
        return needDeleteList.isEmpty() || htTagInfoDao.update(*needDeleteList.toTypedArray()) > 0
    }

    suspend fun getCurrentDbTagListTree(coroutineScope: CoroutineScope, tagType: String, selectDeptId: String): MutableList<TagInfoBean>? =
        getCurrentDbTagListTreeBody(tagType, selectDeptId)

    /**
     * 递归取子标签: 没有下级的放 flowChildren(流式布局), 有下级的放 recyclerChildren(分组列表)
     */
    suspend fun getChildrenData(tagInfoBean: TagInfoBean, selectDeptId: String?, level: Int) {
        val childIds = tagInfoBean.htTagInfo.childTagIds
        if (childIds.isNullOrEmpty()) return
        val children = mutableListOf<TagInfoBean>()
        AppExt.transString2List(childIds).forEach { sid ->
            val tag: HtTagInfo? = htTagInfoDao.getVoByServerAndDeptIdAndUid(sid, selectDeptId, AppExt.currentUid.toString())
            if (tag != null && !tag.delFlag) {
                val child = TagInfoBean(tag).apply { parentTag = tagInfoBean }
                getChildrenData(child, selectDeptId, level + 1)
                children.add(child)
            }
        }
        children.sortBy { it.htTagInfo.sort }
        tagInfoBean.subtagInfoList = children
        tagInfoBean.flowChildren = children.filter { it.subtagInfoList.isNullOrEmpty() }
        tagInfoBean.recyclerChildren = children.filter { !it.subtagInfoList.isNullOrEmpty() }
    }

    /**
     * 第一级标签分成: 没有下级的(流式布局), 有下级的(分组列表)
     */
    fun getMainTagAllList(list: List<TagInfoBean>?): Pair<MutableList<TagInfoBean>?, MutableList<TagInfoBean>?> {
        if (list.isNullOrEmpty()) return Pair(null, null)
        val (flowList, otherList) = list.partition { it.subtagInfoList.isNullOrEmpty() }
        return Pair(flowList.toMutableList(), otherList.toMutableList())
    }

    /**
     * 沿 parentServerId 向上补全父标签链(parentTag)
     */
    suspend fun getWholeDbTagInfo(tagInfoBean: TagInfoBean) {
        val parentServerId = tagInfoBean.htTagInfo.parentServerId ?: return
        val parent: HtTagInfo? = htTagInfoDao.getVoByServerAndDeptIdAndUid(
            parentServerId.toString(), tagInfoBean.htTagInfo.appDeptId, AppExt.currentUid.toString()
        )
        if (parent != null) {
            val parentBean = TagInfoBean(parent)
            getWholeDbTagInfo(parentBean)
            tagInfoBean.parentTag = parentBean
        }
    }

    /**
     * 标签树中只保留该类场景使用过的标签; selectTagIdList 中的标记为选中
     */
    suspend fun getAllTagList(
        coroutineScope: CoroutineScope, useType: String?, tagType: String, modelFilter: Boolean,
        selectDeptId: String, selectTagIdList: List<String>?
    ): MutableList<TagInfoBean>? {
        val usedIds = TagDbHelper.getAllTagUseList(useType, listOf(tagType), modelFilter, selectDeptId)?.map { it.tagId } ?: return null
        val tree = getCurrentDbTagListTree(coroutineScope, tagType, selectDeptId) ?: return null
        fun keep(bean: TagInfoBean): Boolean {
            val children = bean.subtagInfoList?.filter { keep(it) }
            bean.subtagInfoList = children?.toMutableList()
            bean.flowChildren = children?.filter { it.subtagInfoList.isNullOrEmpty() }
            bean.recyclerChildren = children?.filter { !it.subtagInfoList.isNullOrEmpty() }
            bean.isSelected = selectTagIdList?.contains(bean.htTagInfo.id) == true
            return usedIds.contains(bean.htTagInfo.id) || !children.isNullOrEmpty()
        }
        return tree.filter { keep(it) }.toMutableList()
    }

    private fun forEachTag(list: List<TagInfoBean>?, block: (TagInfoBean) -> Unit) {
        list?.forEach {
            block(it)
            forEachTag(it.subtagInfoList, block)
        }
    }

    /**
     * 收集选中标签的 id
     */
    fun getSelectTagIdList(list: List<TagInfoBean>?, selectIdList: MutableList<String>) =
        forEachTag(list) { if (it.isSelected && !selectIdList.contains(it.htTagInfo.id)) selectIdList.add(it.htTagInfo.id) }

    /**
     * 按本地 id 设置选中
     */
    fun updateFilterSelectStatus(selectIdList: List<String>, list: List<TagInfoBean>?) =
        forEachTag(list) { it.isSelected = selectIdList.contains(it.htTagInfo.id) }

    /**
     * 按服务端 id 设置选中
     */
    fun updateCurrentTagSelectStatus(serverIdList: List<Long>, list: List<TagInfoBean>?) =
        forEachTag(list) { it.isSelected = serverIdList.contains(it.htTagInfo.serverId) }

    fun updateSingleFlowTagSelectStatus(serverIdList: List<Long>, flowList: List<TagInfoBean>?) =
        updateCurrentTagSelectStatus(serverIdList, flowList)

    /**
     * 流转选标签: 服务端 id 在 selectIds 或 originIds 中的选中并收集到 matchList; 原流转的标签(originIds)不能取消
     */
    fun updateCurrentTagSelectStatusForCirculation(
        selectIds: List<String>, originIds: List<String>, list: List<TagInfoBean>?,
        matchList: MutableList<TagInfoBean>, parent: TagInfoBean?
    ) {
        list?.forEach {
            val sid = it.htTagInfo.serverId?.toString()
            if (parent != null) it.parentTag = parent
            it.isSelected = sid != null && (selectIds.contains(sid) || originIds.contains(sid))
            it.canSelected = sid == null || !originIds.contains(sid)
            if (it.isSelected) matchList.add(it)
            updateCurrentTagSelectStatusForCirculation(selectIds, originIds, it.subtagInfoList, matchList, it)
        }
    }

    /**
     * 再次流转: 上次流转的标签(服务端 id)选中且不能取消, 收集到 matchList
     */
    fun updateCurrentTagSelectStatusForSecondCirculation(
        originIds: List<Long>, list: List<TagInfoBean>?, matchList: MutableList<TagInfoBean>, parent: TagInfoBean?
    ) {
        list?.forEach {
            if (parent != null) it.parentTag = parent
            if (originIds.contains(it.htTagInfo.serverId)) {
                it.isSelected = true
                it.canSelected = false
                matchList.add(it)
            }
            updateCurrentTagSelectStatusForSecondCirculation(originIds, it.subtagInfoList, matchList, it)
        }
    }
}
