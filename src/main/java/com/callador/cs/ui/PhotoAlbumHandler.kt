/*
 * Looks up a photo album record by id, then returns its image file to a JavaScript bridge callback
 * as a watermarked, quality-compressed Base64 string. Unlike the path-based handler, the lookup
 * and encoding run directly in invoke's own coroutine context, and only the callback is launched
 * onto the main thread.
 */
package com.callador.cs.ui

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.utils.WatermarkHelper
import com.callador.cs.utils.nameToPhotoPath
import com.telderia.sdbridgekotlin.Callback
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PhotoAlbumHandler(
    private val photoAlbumId: String,
    private val activity: H5Activity,
    private val callback: Callback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(scope) {
            // The DAO call runs on the caller's dispatcher; nothing here switches to IO.
            val htPhotoAlbum = htPhotoAlbumDao.getPhotoAlbumById(photoAlbumId)
            // A missing record and a file that fails isValidateFile both get a code 400 reply,
            // posted to the main thread.
            if (htPhotoAlbum == null || !File(htPhotoAlbum.fileName.nameToPhotoPath()).isValidateFile()) {
                launch(Dispatchers.Main) {
                    callback.call(activity.backToJsMap(code = 400, message = "图片不存在"))
                }
                return@with
            }
            // The photo path is derived again from the record's fileName, the same value that was
            // checked above.
            val base64Str =
                WatermarkHelper.generatePhotoWithWatermark(this, File(htPhotoAlbum.fileName.nameToPhotoPath()))
                    ?.let { ImageUtils.compressByQuality(it, 100, true) }.let {
                        EncodeUtils.base64Encode2String(it)
                    }
            val map = activity.backToJsMap(data = hashMapOf("image" to base64Str))
            launch(Dispatchers.Main) {
                callback.call(map)
            }
        }
    }
}
