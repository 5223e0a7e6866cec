package unnamed

import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt

/**
 * 某个场景(记录 "1" / 表单 "2")使用的楼层, 按组织过滤
 */
suspend fun getSingleStoreyListBlock(usePlaceId: String?, useType: String?, selectDeptId: String?): MutableList<HtStoreyInfo> {
    val storeyIds = htStoreyUseCaseDao.getStoreyUseList(usePlaceId ?: "", useType ?: "", AppExt.currentUid.toString())
        ?.map { it.storeyId }?.distinct()
    if (storeyIds.isNullOrEmpty()) return mutableListOf()
    return htStoreyInfoDao.getVoByIdList(storeyIds)
        ?.filter { !it.delFlag && (selectDeptId.isNullOrEmpty() || it.appDeptId == selectDeptId) }
        ?.toMutableList() ?: mutableListOf()
}

/**
 * 某类场景用到的所有楼层; isAllStorey 为 false 时只取当前组织的使用记录
 */
suspend fun getAllStoreyListBlock(useType: String?, isAllStorey: Boolean, selectDeptId: String?): List<HtStoreyInfo> {
    val uid = AppExt.currentUid.toString()
    val uses = if (isAllStorey || selectDeptId.isNullOrEmpty()) {
        htStoreyUseCaseDao.getAllStoreyUseList(useType ?: "", uid)
    } else {
        htStoreyUseCaseDao.getAllStoreyUseListBySelectId(useType ?: "", uid, selectDeptId)
    }
    val storeyIds = uses?.map { it.storeyId }?.distinct()
    if (storeyIds.isNullOrEmpty()) return emptyList()
    return htStoreyInfoDao.getVoByIdList(storeyIds)?.filter { !it.delFlag } ?: emptyList()
}

private suspend fun storeyUsePlaceIds(usedType: String, storeyIdList: List<String>): List<String> =
    htStoreyUseCaseDao.getStoreyUseByStoreyList(usedType, storeyIdList, AppExt.currentUid.toString())
        ?.map { it.usePlaceId }?.distinct() ?: emptyList()

/** 使用这些楼层的日常记录 */
suspend fun getStoreysRecordBeanBlock(storeyIdList: List<String>): List<HtDailyRecord> =
    htDailyRecordDao.getAllListByIds(storeyUsePlaceIds("1", storeyIdList)).filter { !it.delFlag }

/** 使用这些楼层的表单 */
suspend fun getStoreysFormBeanBlock(storeyIdList: List<String>): List<HtFormRecord> =
    htFormRecordDao.getAllListByIds(storeyUsePlaceIds("2", storeyIdList)).filter { !it.delFlag }

/** 关联了这些楼层的照片 */
suspend fun getStoreysPhotoBeanBlock(storeyIdList: List<String>): List<HtPhotoAlbum> =
    htPhotoAlbumDao.getAllListByIdsNoDel(storeyUsePlaceIds("3", storeyIdList))?.filterNotNull() ?: emptyList()

/**
 * 场景取消某个楼层: 同时删除场景内照片关联该楼层的使用记录
 */
suspend fun deleteStoreyUseAttachBlock(usePlaceId: String?, storeyId: String?, usedType: String?): Boolean {
    val uses = htStoreyUseCaseDao.getStoreyUseListByRelationId(usePlaceId ?: "", storeyId ?: "", AppExt.currentUid.toString())
    if (uses.isEmpty()) return true
    val time = System.currentTimeMillis()
    uses.forEach {
        it.delFlag = true
        it.lastUpdateTime = time
        it.deleteTime = time
    }
    LogUtil.d("补充楼层 删除场景:$usedType 照片的楼层使用记录:${uses.size}")
    return htStoreyUseCaseDao.update(*uses.toTypedArray()) > 0
}

/**
 * 场景新增照片: 照片关联场景当前使用的楼层(照片使用记录类型 "3", relationUsePlaceId 为场景 id)
 */
suspend fun addPhotoUseListForStoreyAttachBlock(usePlaceId: String?, usedType: String?, photoIds: List<String>): Boolean {
    val placeId = usePlaceId ?: return false
    val uid = AppExt.currentUid
    val placeStoreyUses = htStoreyUseCaseDao.getStoreyUseList(placeId, usedType ?: "", uid.toString())
    if (placeStoreyUses.isNullOrEmpty() || photoIds.isEmpty()) return true
    val time = System.currentTimeMillis()
    val adds = mutableListOf<HtStoreyUseCase>()
    photoIds.forEach { photoId ->
        val photoStoreyIds = htStoreyUseCaseDao.getStoreyUseListByPid(photoId, placeId, uid.toString()).map { it.storeyId }
        placeStoreyUses.filter { !photoStoreyIds.contains(it.storeyId) }.forEach { placeUse ->
            adds.add(
                HtStoreyUseCase(
                    id = UuidExt.getUUID(), usePlaceType = "3", usePlaceId = photoId, relationUsePlaceId = placeId,
                    storeyId = placeUse.storeyId, serverStoreyId = placeUse.serverStoreyId,
                    createTime = time, lastUpdateTime = time, createBy = uid,
                    appTenantId = SPManagerUtils.getTenantId(), appDeptId = SPManagerUtils.getDeptId()
                )
            )
        }
    }
    if (adds.isNotEmpty()) htStoreyUseCaseDao.add(*adds.toTypedArray())
    LogUtil.d("补充楼层 照片关联楼层使用记录:${adds.size}")
    return true
}

suspend fun addPhotoUseForStoreyAttachBlock(usePlaceId: String?, usedType: String?, photoId: String?): Boolean =
    addPhotoUseListForStoreyAttachBlock(usePlaceId, usedType, listOfNotNull(photoId))

/**
 * 场景移除照片: 删除该照片在场景内的楼层使用记录
 */
suspend fun deletePhotoUseForStoreyAttachBlock(usePlaceId: String?, usedType: String?, photoId: String?): Boolean {
    val uses = htStoreyUseCaseDao.getStoreyUseListByOnePhoto(photoId ?: "", usePlaceId ?: "", AppExt.currentUid.toString())
    if (uses.isEmpty()) return true
    val time = System.currentTimeMillis()
    uses.forEach {
        it.delFlag = true
        it.lastUpdateTime = time
        it.deleteTime = time
    }
    LogUtil.d("补充楼层 删除场景:$usedType 照片:$photoId 的楼层使用记录:${uses.size}")
    return htStoreyUseCaseDao.update(*uses.toTypedArray()) > 0
}
