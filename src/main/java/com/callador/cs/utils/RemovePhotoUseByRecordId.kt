/*
 * Detaches one photo from one daily record. It first soft-deletes the photo's use-case row for
 * that record with place type "1" and has TagManager and StoreyManager drop that use's
 * attachments. It then strips the photo id from each loaded detail that lists it and bumps the
 * parent record's update time. The function returns early if the record is missing or the album id
 * is empty.
 */
package com.callador.cs.utils

import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.ktext.AppExt.transList2String
import com.callador.cs.ktext.AppExt.transList2StringCanNull
import com.callador.cs.ktext.AppExt.transString2List
import com.callador.cs.ktext.AppExt.updateRecordPageList

import unnamed.StoreyManager

import kotlinx.coroutines.CoroutineScope

suspend fun removePhotoUseByRecordId(
    recordId: String, htPhotoAlbum: HtPhotoAlbum,
    coroutineScope: CoroutineScope
) {
    // Nothing is changed unless the record exists.
    if (htDailyRecordDao.getHtDailyRecordById(recordId) == null) return

    if (htPhotoAlbum.id.isEmpty()) {
        return
    }

    htPhotoUseCaseDao.getPhotoByPidPlaceType(
        htPhotoAlbum.id,
        recordId,
        "1"
    )
        ?.let {
            // This is a soft delete: the row stays, flagged and re-timestamped.
            it.delFlag = true
            it.lastUpdateTime = System.currentTimeMillis()
            htPhotoUseCaseDao.update(it)

            TagManager.deleteTagUseByPhotoAttach(
                coroutineScope,
                it.photoId, it.usePlaceId, "1"
            )

            StoreyManager.deletePhotoUseForStoreyAttach(
                coroutineScope, it.photoId,
                it.usePlaceId, "1"
            )
        }

    val htDailyRecordDetailS = htDailyRecordDetailDao.loadDetails(recordId)
    htDailyRecordDetailS.mapIndexed { _, htDailyRecordDetail ->

        val photoIdS = htDailyRecordDetail.photoIds
        // This is a substring test on the stored text. Removal below matches whole list elements,
        // so a partial match still rewrites the detail unchanged.
        if (photoIdS != null && photoIdS.contains(htPhotoAlbum.id)) {
            val photoIdLS = transString2List(photoIdS).toMutableList()
            photoIdLS.remove(htPhotoAlbum.id)
            htDailyRecordDetail.photoIds = transList2StringCanNull(photoIdLS)
            htDailyRecordDetail.lastUpdateTime = System.currentTimeMillis()
            LogUtil.d("RM 364 设置日常记录 照片列表ids:${transList2String(photoIdLS)}")
            htDailyRecordDetailDao.update(htDailyRecordDetail)

            LogUtil.d("删除照片 修改数据库里对应的值1")
            // The record time and page list refresh once per changed detail.
            htDailyRecordDao.getHtDailyRecordById(htDailyRecordDetail.dailyRecordId)?.let {
                htDailyRecordDao.updateLastTime(it.id, System.currentTimeMillis())
                updateRecordPageList()
            }
        }
    }
}
