/*
 * Finds the photo row whose file name matches the path, then loads the watermark info it links to.
 */
package com.callador.cs.utils

import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.entity.HtWatermarkInfo

/**
 * 通过路径获取水印信息。
 */
suspend fun getWaterInfoByPath(path:String):HtWatermarkInfo?{
    htPhotoAlbumDao.getPhotoAlbumByFileName(path.pathToName())?.also {photo->
        if(!photo.watermarkId.isNullOrEmpty()){
            return htWatermarkInfoDao.getWatermarkInfo(photo.watermarkId!!)
        }
    }

    // Reached when no photo matches or its watermarkId is empty.
    return null
}
