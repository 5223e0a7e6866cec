/*
 * Checks that the file is valid, finds its photo album row by file name, and passes that row with
 * the scope to PhotoWaterMarkManager.
 */
package com.callador.cs.utils

import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.isValidateFile
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * 通过文件获得相应的水印信息。
 * 必须在协程里面调用。
 */
suspend fun getWaterMarkByFile(file:File,scope:CoroutineScope):DBWatermarkInfo?{
    if(!file.isValidateFile()){
        LogUtil.d("获取文件的水印信息 文件信息不合法!!")
        return null
    }

    htPhotoAlbumDao.getPhotoAlbumByFileName(file.name)?.also {photoAlbum->
        if(photoAlbum.id.isNotEmpty()){
            return PhotoWaterMarkManager.getWaterMarkByPhotoAlbum(scope,photoAlbum)
        }
    }

    return null
}
