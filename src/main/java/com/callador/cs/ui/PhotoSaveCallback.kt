/*
 * Handles the outcome of a CameraX capture into a temporary file. The photo is scaled and re-saved
 * as a JPEG in a new activity file. That file is then either saved with its watermark or deleted
 * if the page has finished. Every path calls resetViewClickable so the capture controls become
 * usable again. Watermark saving and deletion run in the activity's lifecycle scope.
 */
package com.callador.cs.ui

import android.graphics.Bitmap
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.deleteIncludeWatermark
import com.callador.cs.utils.CsPhotoUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PhotoWaterMarkManager
import java.io.File
import kotlinx.coroutines.launch

internal class PhotoSaveCallback(
    private val activity: CameraKtActivity,
    private val tempPhotoFile: File
) : ImageCapture.OnImageSavedCallback {

    override fun onError(exc: ImageCaptureException) {
        Log.e("CameraXBasic", "onError: ${exc.message}", exc)
        activity.resetViewClickable()
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // Only a file that ImageUtils recognises as an image is processed. Anything else is
        // deleted at once.
        if (ImageUtils.isImage(tempPhotoFile)) {
            val bitmap = CsPhotoUtil.scalePhoto(tempPhotoFile, activity.takePictureLevel)
            val outputFile = activity.createFile()
            // Quality 100 keeps the re-encode at full quality, and the final true lets ImageUtils
            // recycle the scaled bitmap after writing.
            val result = ImageUtils.save(
                bitmap,
                outputFile,
                Bitmap.CompressFormat.JPEG,
                100,
                true
            )
            // A failed save, or a page that has already finished, sends the new file to the
            // deletion branch instead of the gallery.
            if (result && !activity.finishPage) {
                // EXIF data is copied from the temporary capture so the metadata survives the
                // re-encode.
                CsPhotoUtil.copyExif(tempPhotoFile, outputFile)
                activity.captureImages.add(outputFile.path)
                val currentTime = System.currentTimeMillis()
                // The capture time is stamped on the watermark info before the watermark is saved
                // with the photo.
                activity.cameraMarkInfo.htWatermarkInfo.lastUpdateTime = currentTime
                activity.lifecycleScope.launch {
                    PhotoWaterMarkManager.saveCameraPhotoAndWatermark(
                        this, outputFile, activity.cameraMarkInfo, activity.dbType
                    ).apply {
                        // On success the latest photo and gallery list are refreshed and the
                        // temporary file removed. On failure the temporary file is left in place.
                        if (this) {
                            activity.updateNowPhoto()
                            AppExt.updateGalleryPageList()
                            // 删除临时照片
                            try {
                                tempPhotoFile.delete()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            activity.resetViewClickable()
                        } else {
                            activity.resetViewClickable()
                        }
                    }
                }
            } else {
                LogUtil.d("拍照页  当前已结束 需要删除照片 ${activity.finishPage}")
                activity.lifecycleScope.launch {
                    // The gallery list is refreshed only when deleteIncludeWatermark reports that
                    // the deletion succeeded.
                    if (outputFile.deleteIncludeWatermark(this)) {// 删除照片
                        AppExt.updateGalleryPageList()
                    }

                    // 删除临时照片
                    try {
                        tempPhotoFile.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    activity.resetViewClickable()
                }
            }
            Log.e("CameraXBasic", "onImageSaved: ${output.savedUri}")
        } else {
            tempPhotoFile.delete()
            activity.resetViewClickable()
        }
    }
}
