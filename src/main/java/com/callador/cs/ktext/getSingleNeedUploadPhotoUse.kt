package com.callador.cs.ktext

import com.callador.cs.db.htPhotoUseCaseDao

/**
 * 是否存在尚未上传（无serverId）的照片使用记录
 */
suspend fun getSingleNeedUploadPhotoUse(usedPlaceId: String, usedPlaceType: String) =
    htPhotoUseCaseDao.getPhotosUseByPlaceId(usedPlaceId, usedPlaceType)
        ?.filter { it.serverId == null }
        ?.isNotEmpty() == true
