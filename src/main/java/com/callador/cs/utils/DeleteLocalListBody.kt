/*
 * Soft-deletes local tags that the server no longer has. It first loads the current user's
 * use-case records for those tags' server ids and flags them deleted. Then it flags the tags
 * themselves deleted. Both sets get one shared timestamp and are written back through their DAOs.
 */
package com.callador.cs.utils

import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.ktext.AppExt

/**
 * 新版标签整合 删除本地存在 服务端没有的 标签 记录
 * @param needDeleteList MutableList<HtTagInfo> 需要删除的标签列表
 * @return Boolean 删除完成 true
 */
suspend fun deleteLocalListBody(
    needDeleteList: MutableList<HtTagInfo>
):Boolean{
    // Tags with a null serverId are left out of this lookup, so none of their use-case records are
    // touched, but the tags themselves are still flagged below.
    val needDeleteTagUseCaseList = htTagUseCaseDao.getTagUseByServerTagList(
        ArrayList(needDeleteList.filter { it.serverId != null } .map { it.serverId!!.toString() }),
        AppExt.currentUid.toString()
    )
    val currentTime = System.currentTimeMillis()
    if (!needDeleteTagUseCaseList.isNullOrEmpty()) {
        val arrayList  =ArrayList<HtTagUseCase>()
        needDeleteTagUseCaseList.map {
            it.delFlag = true
            it.lastUpdateTime = currentTime
            it.deleteTime = currentTime
            arrayList.add(it)
        }
        LogUtil.d("新版标签整合 删除本地存在 服务端没有的 标签 使用记录 成功:" + arrayList.size)
        htTagUseCaseDao.update(*arrayList.toTypedArray())
    }
    needDeleteList.map {
        it.delFlag = true
        it.deleteTime = currentTime
        it.lastUpdateTime = currentTime
    }
    LogUtil.d("新版标签整合 删除本地存在 服务端没有的 标签 记录成功" + needDeleteList.size)
    htTagInfoDao.update(*needDeleteList.toTypedArray())
    return true
}
