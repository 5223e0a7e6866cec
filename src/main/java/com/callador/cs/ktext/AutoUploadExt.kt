package com.callador.cs.ktext

import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import kotlinx.coroutines.CoroutineScope

/**
 * 自动上传: 查询场景中还没上传的照片、语音和照片使用记录
 */
object AutoUploadExt {

    /**
     * 场景(日常记录 "1" / 表单 "2")中没上传过或上传后又修改过的照片, 没有时为 null
     */
    suspend fun getSingleNeedUploadPhoto(coroutineScope: CoroutineScope, dailyRecordId: String, catalog: String): List<HtPhotoAlbum>? {
        val photoIds = htPhotoUseCaseDao.getPhotosUseByPlaceId(dailyRecordId, catalog).map { it.photoId }
        if (photoIds.isEmpty()) return null
        return htPhotoAlbumDao.getAllNeedUploadData(photoIds, AppExt.currentUid).ifEmpty { null }
    }

    suspend fun getSingleNeedUploadPhotoUse(coroutineScope: CoroutineScope, usePlaceId: String, usePlaceType: String): Boolean =
        com.callador.cs.ktext.getSingleNeedUploadPhotoUse(usePlaceId, usePlaceType)

    /**
     * 日常记录中还没上传的语音, 没有时为 null
     */
    suspend fun getSingleNeedUploadVoiceForRecord(coroutineScope: CoroutineScope, recordId: String): List<HtAudioUseCase>? {
        val audioIds = htDailyRecordDetailDao.loadDetails(recordId).filter { !it.delFlag }.mapNotNull { it.audioId }
        if (audioIds.isEmpty()) return null
        return htAudioUseCaseDao.getNoServerDataListById(audioIds, AppExt.currentUid).ifEmpty { null }
    }
}
