package com.callador.cs.utils

import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.UpDownRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 标签使用记录: 场景(日常记录 "1" / 表单 "2")使用标签, 场景中的照片(类型 "3", relationUsePlaceId 为场景 id)随场景关联同样的标签
 */
object TagManager {

    /**
     * 场景新增照片: 照片关联场景当前使用的标签
     */
    suspend fun addPhotoUseListForTagAttach(coroutineScope: CoroutineScope, photoIds: List<String>, usePlaceId: String?, usedType: String?): Boolean {
        val placeId = usePlaceId ?: return false
        val uid = AppExt.currentUid
        val placeTagUses = htTagUseCaseDao.getTagUseList(placeId, usedType, uid.toString())
        if (placeTagUses.isEmpty() || photoIds.isEmpty()) return true
        val time = System.currentTimeMillis()
        val adds = mutableListOf<HtTagUseCase>()
        photoIds.forEach { photoId ->
            val photoTagIds = htTagUseCaseDao.getTagUseListByPid(photoId, placeId, uid.toString()).map { it.tagId }
            placeTagUses.filter { !photoTagIds.contains(it.tagId) }.forEach { placeUse ->
                adds.add(
                    HtTagUseCase(
                        id = UuidExt.getUUID(), usePlaceType = "3", usePlaceId = photoId, relationUsePlaceId = placeId,
                        tagId = placeUse.tagId, serverTagId = placeUse.serverTagId,
                        createTime = time, lastUpdateTime = time, createBy = uid,
                        appTenantId = SPManagerUtils.getTenantId(), appDeptId = SPManagerUtils.getDeptId()
                    )
                )
            }
        }
        if (adds.isNotEmpty()) htTagUseCaseDao.add(*adds.toTypedArray())
        LogUtil.d("标签 照片关联标签使用记录:${adds.size}")
        return true
    }

    suspend fun addPhotoUseForTagAttach(coroutineScope: CoroutineScope, photoId: String?, usePlaceId: String?, usedType: String?): Boolean =
        addPhotoUseListForTagAttach(coroutineScope, listOfNotNull(photoId), usePlaceId, usedType)

    /**
     * 场景移除照片: 删除该照片在场景内的标签使用记录
     */
    suspend fun deleteTagUseByPhotoAttach(coroutineScope: CoroutineScope, photoId: String?, usePlaceId: String?, usedType: String?): Boolean {
        val uses = htTagUseCaseDao.getTagUseListByOnePhoto(photoId, usePlaceId, AppExt.currentUid.toString())
        if (uses.isEmpty()) return true
        val time = System.currentTimeMillis()
        uses.forEach {
            it.delFlag = true
            it.lastUpdateTime = time
            it.deleteTime = time
        }
        LogUtil.d("标签 删除场景:$usedType 照片:$photoId 的标签使用记录:${uses.size}")
        return htTagUseCaseDao.update(*uses.toTypedArray()) > 0
    }

    /**
     * 还没上传的标签使用记录, 只返回关联场景已上传(有服务端 id)的
     */
    suspend fun getAllNeedUploadTagUseList(coroutineScope: CoroutineScope): List<HtTagUseCase> =
        htTagUseCaseDao.getNoServerDataList(AppExt.currentUid.toString()).filter { use ->
            use.serverUsePlaceId = when (use.usePlaceType) {
                "1" -> htDailyRecordDao.getHtDailyRecordById(use.usePlaceId)?.serverId
                "2" -> htFormRecordDao.getHtFormRecordById(use.usePlaceId)?.serverId
                "3" -> htPhotoAlbumDao.getPhotoAlbumById(use.usePlaceId)?.serverId
                else -> null
            }
            use.serverUsePlaceId != null
        }

    /**
     * 已删除且上传过的标签使用记录, 要同步删除服务端的
     */
    suspend fun getDeleteTagUseList(coroutineScope: CoroutineScope): List<HtTagUseCase> =
        htTagUseCaseDao.getDeleteHasSidList(AppExt.currentUid.toString())

    /**
     * 删除服务端的标签使用记录, serverIds 为逗号分隔的服务端 id
     */
    suspend fun uploadDeleteTagUse(serverIds: String): Boolean =
        UpDownRepository().deleteTagUseByIds(serverIds) is CsResult.Success

    suspend fun getAllTagListForPerson(coroutineScope: CoroutineScope, useType: String, selectDeptId: String): MutableList<HtTagInfo>? =
        com.callador.cs.utils.getAllTagListForPerson(useType, selectDeptId)

    /**
     * 场景使用的标签: tagTypes "1" 企业 / "2" 项目 (当前组织)
     */
    suspend fun getSingleTagList(coroutineScope: CoroutineScope, usePlaceId: String?, useType: String?, tagTypes: List<String>, selectDeptId: String?): MutableList<HtTagInfo> =
        tagsOf(TagDbHelper.getTagUseList(usePlaceId, useType, tagTypes, selectDeptId))

    /**
     * 场景使用的个人标签 (不分组织)
     */
    suspend fun getSingleTagListForPerson(coroutineScope: CoroutineScope, usePlaceId: String?, useType: String?, tagTypes: List<String>): MutableList<HtTagInfo> =
        tagsOf(TagDbHelper.getTagUseListForPerson(usePlaceId, useType, tagTypes))

    /**
     * 场景使用的全部标签: 企业、项目和个人
     */
    suspend fun getPlaceAllTagUseList(coroutineScope: CoroutineScope, usePlaceId: String?, useType: String?, selectDeptId: String?): MutableList<HtTagInfo> {
        val tagList = getSingleTagList(coroutineScope, usePlaceId, useType, mutableListOf("1", "2"), selectDeptId)
        tagList.addAll(getSingleTagListForPerson(coroutineScope, usePlaceId, useType, mutableListOf("3")))
        return tagList
    }

    private suspend fun tagsOf(uses: List<HtTagUseCase>?): MutableList<HtTagInfo> {
        val tagIds = uses?.map { it.tagId }?.distinct()
        if (tagIds.isNullOrEmpty()) return mutableListOf()
        return htTagInfoDao.getVoByIdList(tagIds).filter { !it.delFlag }.sortedBy { it.sort }.toMutableList()
    }
}
