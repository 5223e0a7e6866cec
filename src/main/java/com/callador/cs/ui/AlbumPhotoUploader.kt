package com.callador.cs.ui

import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.service.UploadExecutors
import com.callador.cs.utils.LogUtil

suspend fun uploadAlbumPhoto(id: String) {
    val photoAlbum = htPhotoAlbumDao.getPhotoAlbumById(id)
    // An unknown id is ignored and nothing is queued.
    if (photoAlbum != null) {
        LogUtil.d("照片上传监控 759行  MainActivity 广播")
        // A null executor instance skips the upload. The completion callback does nothing.
        UploadExecutors.getInstance()?.addPhoto(listOf(photoAlbum.fileName)) {

        }
    }
}
