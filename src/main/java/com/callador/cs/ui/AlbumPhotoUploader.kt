package com.callador.cs.ui

import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.service.UploadExecutors
import com.callador.cs.utils.LogUtil

suspend fun uploadAlbumPhoto(photoName: String) {
    // The "server_upload_photo_data_single" broadcast names the photo by its file name.
    val photoAlbum = htPhotoAlbumDao.getPhotoAlbumByFileName(photoName)
    // An unknown photo is ignored and nothing is queued.
    if (photoAlbum != null) {
        LogUtil.d("照片上传监控 759行  MainActivity 广播")
        // The completion callback does nothing.
        UploadExecutors.instance.addPhoto(listOf(photoAlbum.fileName)) {

        }
    }
}
