/*
 * Saves an edited watermark for one photo, but only after three checks: the watermark row exists,
 * the file is valid, and the album entry with that file name is linked to the same watermark id.
 * Any failed check resumes the continuation with false and returns before anything is written.
 * Otherwise the info and detail rows are stamped and written back, a local broadcast carries the
 * path and watermark, and the continuation resumes with true.
 */
package com.callador.cs.utils

import android.content.Intent
import android.os.Parcelable
import com.callador.cs.db.getHtPhotoAlbumDao
import com.callador.cs.db.getHtWatermarkDetailDao
import com.callador.cs.db.getHtWatermarkInfoDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.isValidateFile
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal suspend fun updatePictureWaterMark(
    waterMarkInfo: DBWatermarkInfo,
    photoFile: File?,
    continuation: Continuation<Boolean>,
    updateTime: Long,
) {
    val htWatermarkId = waterMarkInfo.htWatermarkInfo.id
    //-----判断水印是否存在
    val waterMarkInfoBdLoc =
        getHtWatermarkInfoDao().getWatermarkInfo(htWatermarkId)
    if (waterMarkInfoBdLoc == null) {
        LogUtil.d("更新相册水印 水印信息不存在!!!")
        continuation.resume(false)
        return
    }
    if (!photoFile.isValidateFile()) {
        continuation.resume(false)
        return
    }
    //-----判断相册是否存在
    val photoAlbumByFileName =
        getHtPhotoAlbumDao().getPhotoAlbumByFileName(photoFile!!.name)
    if (photoAlbumByFileName == null || photoAlbumByFileName.watermarkId != htWatermarkId) {
        LogUtil.d("更新相册水印 相册和水印不是对应关系!!${photoFile.name} 水印id:$htWatermarkId")
        continuation.resume(false)
        return
    } else LogUtil.d("更新相册水印 相册和水印是对应关系.")
    //-----走到这一步就说明有该相册 并且和水印id对应
    //更新水印updateInfo
    val htWatermarkInfo = waterMarkInfo.htWatermarkInfo
    // The info row takes the caller's updateTime, while the details below take the clock at that
    // moment, so the two stamps can differ.
    htWatermarkInfo.lastUpdateTime = updateTime
    getHtWatermarkInfoDao().update(htWatermarkInfo)
    LogUtil.d("更新相册水印 info信息:${htWatermarkId}")
    //-----更新水印下的水印detail
    val htWatermarkDetailList =
        waterMarkInfo.htWatermarkDetailList
    htWatermarkDetailList.forEach {
        it.lastUpdateTime = System.currentTimeMillis()
    }
    getHtWatermarkDetailDao().update(
        *htWatermarkDetailList.toTypedArray()
    )
    LogUtil.d("广播通知 上传水印 209")
    LocalBroadcastUtil.sendLocalBroadcast(
        Intent("update_single_photo_watermark").also {
            if (photoFile != null) {
                it.putExtra("path", photoFile.path)
                // The cast succeeds only if DBWatermarkInfo implements Parcelable; otherwise it
                // throws ClassCastException at runtime.
                it.putExtra("waterMark", waterMarkInfo as Parcelable)
            }
        })
    // Every path through the function resumes the continuation exactly once, either here or at one
    // of the early returns.
    continuation.resume(true)
}
