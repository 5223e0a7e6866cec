/*
 * Saves an edited camera watermark, first its info row and then its detail rows, and reports the
 * outcome through the passed continuation rather than a return value. Each path resumes it once:
 * false when the stored row is missing, the watermark is not a camera one, or no detail row is
 * updated; otherwise true after broadcasting the change.
 */
package com.callador.cs.utils

import android.content.Intent
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 更新相机 水印信息
 */
suspend fun updateCameraWaterMarkInfo(
    waterMarkInfo: DBWatermarkInfo,
    suspendCancellableCoroutine: Continuation<Boolean>,
    updateTime: Long
) {
    val id = waterMarkInfo.htWatermarkInfo.id
    val originalWaterMark = htWatermarkInfoDao.getWatermarkInfo(id)
    if (originalWaterMark == null) {
        LogUtil.d("更新拍照水印 水印信息不存在!!!")
        suspendCancellableCoroutine.resume(false)
        return
    }

    if (!waterMarkInfo.htWatermarkInfo.isCamera) {
        LogUtil.d("更新拍照水印 数据不对 不是拍照的!!!")
        suspendCancellableCoroutine.resume(false)
        return
    }
    LogUtil.d("更新拍照水印 数据OK是拍照的")

    //更新水印info
    waterMarkInfo.htWatermarkInfo.apply {
        lastUpdateTime = updateTime
    }
    htWatermarkInfoDao.update(waterMarkInfo.htWatermarkInfo)
    LogUtil.d("更新拍照水印 info信息:$id")

    //更新水印Detail
    val mutableList = waterMarkInfo.htWatermarkDetailList.map {
        it.apply {
            // Details take the current clock time, not updateTime, so their stamps can differ from
            // the info row's.
            lastUpdateTime = System.currentTimeMillis()
        }
    }

    val updateResult = htWatermarkDetailDao.update(*mutableList.toTypedArray())
    // The info row is already written here, so a non-positive result still returns false after
    // that save.
    if (updateResult > 0) {
        //发送本地广播，通知相机水印发生变化
        val waterMarkUpdateIntent = Intent("change_camera_water_info")
        waterMarkUpdateIntent.putExtra("waterMark", waterMarkInfo)
        LocalBroadcastUtil.sendLocalBroadcast(waterMarkUpdateIntent)
        suspendCancellableCoroutine.resume(true)
    } else {
        suspendCancellableCoroutine.resume(false)
    }
}
