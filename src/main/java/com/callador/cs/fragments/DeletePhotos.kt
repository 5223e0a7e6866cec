package com.callador.cs.fragments

import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.utils.removePhotoUseByRecordId
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 删除相册照片: 先从用到它的日常记录里移除, 再把照片标记删除并删掉本地文件
 * @return 全部照片都已标记删除时为 true
 */
suspend fun CoroutineScope.deletePhotos(photos: List<HtPhotoAlbum>): Boolean {
    var allDeleted = true
    photos.forEach { photo ->
        // 日常记录里的照片 (use_place_type 1)
        htPhotoUseCaseDao.getListByPhotoId(photo.id)
            .filter { it.usePlaceType == "1" && !it.delFlag }
            .forEach { removePhotoUseByRecordId(it.usePlaceId, photo, this) }

        val time = System.currentTimeMillis()
        photo.delFlag = true
        photo.deleteTime = time
        photo.lastUpdateTime = time
        if (htPhotoAlbumDao.update(photo) > 0) {
            File(photo.fileName.nameToPhotoPath()).delete()
            LogUtil.d("相册 删除照片:${photo.fileName}")
        } else {
            allDeleted = false
        }
    }
    return allDeleted
}
