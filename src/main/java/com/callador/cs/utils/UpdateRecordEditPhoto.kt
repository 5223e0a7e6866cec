/*
 * Replaces a photo inside a daily record after editing. It runs in order: it writes the caller's
 * photo id list onto the detail, soft-deletes the old photo-use row for place type "1" and
 * detaches its tags and storeys, then inserts a new use row for the new photo and attaches tags
 * and storeys to it. A missing detail or old photo skips only that step, while a failed insert
 * returns before anything is attached.
 */
package com.callador.cs.utils

import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.ktext.AppExt

import kotlinx.coroutines.CoroutineScope

import unnamed.StoreyManager

/**
 *  编辑照片后 用新照片替换日常记录里的旧照片
 */
suspend fun updateRecordEditPhoto(
    dailyRecordDetailId: String,
    oldPhotoId: String,
    dailyRecordId: String,
    newPhotoId: String,
    dbType: Int, coroutineScope: CoroutineScope, newPhotoIds: String
) {
    val detail = htDailyRecordDetailDao.getDetail(dailyRecordDetailId)
    detail?.apply {
        // The whole id list is replaced by the caller's newPhotoIds; it is not built from
        // oldPhotoId and newPhotoId here.
        photoIds = newPhotoIds
        lastUpdateTime = System.currentTimeMillis()
        htDailyRecordDetailDao.update(detail)
        LogUtil.d("编辑照片时  修改本地照片数据")
    }


    // Finds the old photo's use row by photo id, daily record id and place type "1".
    val oldPhoto = htPhotoUseCaseDao.getPhotoByPidPlaceType(
        oldPhotoId,
        dailyRecordId,
        "1"
    )
    oldPhoto?.apply {
        // The row is kept and only flagged, and the tag and storey detaches use its own photoId
        // and usePlaceId.
        this.delFlag = true
        htPhotoUseCaseDao.update(this)
        LogUtil.d("编辑照片时  逻辑删除老的照片使用记录")
        TagManager.deleteTagUseByPhotoAttach(
            coroutineScope,
            this.photoId,
            this.usePlaceId,
            "1"
        )
        StoreyManager.deletePhotoUseForStoreyAttach(
            coroutineScope,
            this.photoId,
            this.usePlaceId,
            "1"
        )
    }
    //添加新的关系
    val currentTime = System.currentTimeMillis()
    // The new relation gets a fresh UUID and one shared timestamp for createTime and lastUpdateTime.
    val newRelation = HtPhotoUseCase(
        id = UuidExt.getUUID(), usePlaceType = "1",
        usePlaceId = dailyRecordId, photoId = newPhotoId,
        createTime = currentTime,
        lastUpdateTime = currentTime,
        createBy = AppExt.currentUid,
        appDeptId = SPManagerUtils.getDeptId(),
        appTenantId = SPManagerUtils.getTenantId(),
        dbType = dbType
    )
    val rc = htPhotoUseCaseDao.add(newRelation)
    // A non-positive result means no row was added, so the new photo gets no tag or storey links.
    if (rc <= 0) {
        LogUtil.d("编辑照片时 添加新的照片使用记录")
        return
    }
    TagManager.addPhotoUseForTagAttach(coroutineScope, newPhotoId, dailyRecordId, "1")
    StoreyManager.addPhotoUseForStoreyAttach(
        coroutineScope,
        newPhotoId,
        dailyRecordId,
        "1"
    )
    LogUtil.d("编辑照片时 添加新的照片使用记录")
}
