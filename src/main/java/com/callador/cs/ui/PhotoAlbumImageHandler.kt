/*
 * Loads an album record by id, checks the file its fileName maps to, then encodes that image and
 * posts it to the JS callback on the main dispatcher, or replies with code 400 when the record is
 * null or the file fails the check.
 */
package com.callador.cs.ui

import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.utils.nameToPhotoPath
import com.telderia.sdbridgekotlin.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 *
 * @receiver H5Activity
 * @param albumId String  相册图片id
 * @param callback Callback
 */
suspend fun H5Activity.photoAlbumImageHandler(
    scope: CoroutineScope,
    albumId: String,
    callback: Callback,
    maxWidthRate : Int,
    maxHeightRate : Int,
    quality: Int
) {
    val htPhotoAlbum = htPhotoAlbumDao.getPhotoAlbumById(albumId)
    // The && short-circuit keeps fileName from being read on a null record.
    if (htPhotoAlbum != null && File(htPhotoAlbum.fileName.nameToPhotoPath()).isValidateFile()) {
        val map = backToJsMap(
            hashMapOf<String, Any>(
                "image" to (htPhotoAlbum.fileName
                    .nameToPhotoPath().image2Base64(maxWidthRate = maxWidthRate,maxHeightRate = maxHeightRate,quality = quality) ?: "")
            )
        )
        scope.launch(Dispatchers.Main) {
            photoAlbumResultCallback(
                callback,
                map
            )
        }
    } else {
        callback.call(backToJsMap(code = 400, errorStr = "图片不存在"))

    }
}
