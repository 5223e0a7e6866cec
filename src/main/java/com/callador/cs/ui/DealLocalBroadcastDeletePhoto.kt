/*
 * Records a photo's removal from a daily record in two independent branches: it restamps and saves
 * the detail and its parent record, then it finds the photo by file name and soft-deletes that
 * photo's usage for the record being edited. The tag and storey links are cleared only when that
 * save succeeds.
 */
package com.callador.cs.ui

import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.TagManager
import com.callador.cs.utils.pathToName

import kotlinx.coroutines.CoroutineScope

import unnamed.StoreyManager

internal suspend fun CreateRecordActivity.dealLocalBroadcastDeletePhoto(scope : CoroutineScope, htDailyRecordDetail : HtDailyRecordDetail?, path : String?) {
    // A null detail skips the timestamp branch, but the path branch below still runs.
    if (htDailyRecordDetail != null){
        htDailyRecordDetail.lastUpdateTime = System.currentTimeMillis()
        val dailyRecord = htDailyRecordDao.getHtDailyRecordById(htDailyRecordDetail.dailyRecordId)
        if (dailyRecord != null) {
            dailyRecord.lastUpdateTime = System.currentTimeMillis()
            htDailyRecordDao.update(dailyRecord)
            AppExt.updateRecordPageList()
        }
        // The detail is saved even when its parent record was not found.
        val rs =  htDailyRecordDetailDao.update(htDailyRecordDetail)
        if (rs > 0){
            LogUtil.d("删除照片时 更新对应的日常记录详情 :" + htDailyRecordDetail.id)
        }
    }
    if (!path.isNullOrEmpty()){
        val name = path.pathToName()
        val photoAlbum = htPhotoAlbumDao.getPhotoAlbumByFileName(name)
        photoAlbum?.let {
            val photoId = it.id
            // Falls back to an empty id when the live data holds no DailyRecord or that record is
            // null.
            val usePlaceId = (recordViewModel.recordLiveData.value as DailyRecord?)?.record?.id ?: ""
            val placeType = "1"
            val photoUse = htPhotoUseCaseDao.getPhotoByPidPlaceType(photoId, usePlaceId, placeType)
            photoUse?.let { it2 ->
                it2.delFlag = true
                it2.lastUpdateTime = System.currentTimeMillis()
                val rs =  htPhotoUseCaseDao.update(it2)
                if (rs > 0){
                    TagManager.deleteTagUseByPhotoAttach(scope, it2.photoId, it2.usePlaceId, placeType)
                    StoreyManager.deletePhotoUseForStoreyAttach(scope, it2.photoId, it2.usePlaceId, placeType)
                    AppExt.updateRecordPageList()
                    LogUtil.d("删除日常记录中 删除照片时 对应的照片使用记录:" + it2.id)
                }
            }
        }
    }
}
