/*
 * Resolves an album entry's file name to a photo path and returns whatever file the fragment's
 * getShareBitmap gives for it, possibly null.
 */
package com.callador.cs.fragments

import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.utils.nameToPhotoPath
import java.io.File
import kotlinx.coroutines.CoroutineScope

suspend fun GalleryFragment.exportFileWithWater(it: CoroutineScope,localMedia:HtPhotoAlbum): File? {
    val file = File(localMedia.fileName.nameToPhotoPath())
    return getShareBitmap(it, file)
}
