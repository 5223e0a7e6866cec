/*
 * Soft-deletes the link between an album photo and a daily record, then removes that photo's id
 * from the record's detail rows. It stops early if the record is not found or the album id is
 * empty. The matching use-case row is flagged deleted and timestamped, and the photo's tag and
 * storey attachments for that place are removed through the given scope. Each detail row that held
 * the id is saved with the shortened list, and its parent record's last-update time is bumped.
 */
package com.callador.cs.utils

import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.ktext.AppExt
import unnamed.StoreyManager

import kotlinx.coroutines.CoroutineScope

//删除记录对应的照片记录
suspend fun removePhotoUseForRecord(dailyRecordDetail: DailyRecordDetail, photoAlbum: PhotoAlbum, coroutineScope: CoroutineScope) {
    val dailyRecordId = dailyRecordDetail.htDailyRecordDetail.dailyRecordId
    val htDailyRecord = htDailyRecordDao.getHtDailyRecordById(dailyRecordId)
    if(htDailyRecord == null) return
    val albumId = photoAlbum.htPhotoAlbum.id
    if (albumId.isEmpty()) return
    // The place type "1" is the same value later passed to the tag and storey removals.
    val photoUserCase = htPhotoUseCaseDao.getPhotoByPidPlaceType(albumId, dailyRecordId, "1")
    if (photoUserCase != null)  {
        photoUserCase.delFlag = true
        photoUserCase.lastUpdateTime = System.currentTimeMillis()
        htPhotoUseCaseDao.update(photoUserCase)
        //删除photo在record上挂的tag
        TagManager.deleteTagUseByPhotoAttach(coroutineScope, photoUserCase.photoId, photoUserCase.usePlaceId, "1")
        //删除photo在storey上的使用
        StoreyManager.deletePhotoUseForStoreyAttach(coroutineScope, photoUserCase.photoId, photoUserCase.usePlaceId, "1")
    }
    val dailyRecordDetailList = htDailyRecordDetailDao.loadDetails(dailyRecordId)
    dailyRecordDetailList.map {
        //1、修改本地数据库里photoId对应的数据
        val photoIds = it.photoIds
        // The substring check only screens rows; the id is removed from the parsed list, not from
        // the raw string.
        if(photoIds != null && photoIds.contains(albumId)) {
            val photoList = AppExt.transString2List(photoIds)
            photoList.remove(albumId)
            it.photoIds = AppExt.transList2StringCanNull(photoList)
            it.lastUpdateTime = System.currentTimeMillis()
            //删除照片，修改时间
            LogUtil.d("RM 332 设置日常记录 照片列表ids:${AppExt.transList2String(photoList)}")
            htDailyRecordDetailDao.update(it)
            LogUtil.d("删除照片 修改数据库里对应的值")

            val detailDailyRecordId = it.dailyRecordId
            // This runs once for each changed detail row, so the record page list can be refreshed
            // several times.
            htDailyRecordDao.getHtDailyRecordById(detailDailyRecordId)?.let {
                htDailyRecordDao.updateLastTime(it.id, System.currentTimeMillis())
                AppExt.updateRecordPageList()
            }
        }
    }
}
