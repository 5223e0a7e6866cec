/*
 * Deletes one custom watermark detail and reports the result through the continuation, in one of
 * two modes. With no photo list, it stamps the parent watermark info with cTime and deletes the
 * detail. If needNotify is set, it then broadcasts either that photo's reloaded watermark or the
 * camera watermark. With a list, it deletes the detail and removes matching custom details from
 * every other listed photo. It then sends their infos to the database in one batched update once
 * the shared counter reaches its threshold.
 */
package com.callador.cs.utils

import android.content.Intent
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
* 优化水印 删除自定义水印 单个或拍照|批量(失败时不处理数据库影响,但是不阻断其他批量处理,有发送广播)
* needNotify 是否需要发送广播
* continuation 回传删除结果,批量时在成功个数达到 picPathList.size - 1 时回传
* successCount 分批处理成功个数,仅用于分批时暂存处理
* */
internal suspend fun deleteSingleDiyWaterDetails(
    scope: CoroutineScope,
    picPathList: List<String>?,
    htWatermarkDetail: HtWatermarkDetail,
    cTime: Long,
    needNotify: Boolean,
    picPath: String?,
    continuation: Continuation<Boolean>,
    successCount: Ref.IntRef
) {
    if (picPathList.isNullOrEmpty()) { //单个|拍照 不处理数据库影响
        // If no info row is found, the update is skipped and the detail delete still runs.
        val watermarkInfo = htWatermarkInfoDao.getWatermarkInfo(htWatermarkDetail.watermarkId)
        watermarkInfo?.run {
            lastUpdateTime = cTime
            htWatermarkInfoDao.update(this)
        }
        htWatermarkDetail.lastUpdateTime = cTime
        // The DAO returns the number of affected rows, and only a positive count is treated as
        // success.
        val firstRst = htWatermarkDetailDao.delete(htWatermarkDetail)
        if (firstRst > 0) {
            LogUtil.d("优化水印 删除自定义水印 单个或拍照 成功")
            // Without notification, true is returned straight away and no watermark is reloaded.
            if (!needNotify) {
                continuation.resume(true)
                return
            }
            if (!picPath.isNullOrEmpty()) {
                // A non-empty picPath means a single photo was edited, so that photo's current
                // watermark is reloaded and sent with its path.
                val customPhotoWatermark = PhotoWaterMarkManager.getWaterMarkByPhotoPath(scope, picPath)
                val photoIntent = Intent("update_single_photo_watermark")
                photoIntent.putExtra("path", picPath)
                photoIntent.putExtra("waterMark", customPhotoWatermark)
                LocalBroadcastUtil.sendLocalBroadcast(photoIntent)
                LogUtil.d("优化水印 删除自定义水印 单张 发送广播")
            } else {
                //单个拍照水印修改
                val cameraWaterMark = PhotoWaterMarkManager.getCameraWaterMarkOnly(scope, true)
                // With no path, the change came from the camera, so the camera watermark is
                // broadcast instead.
                val cameraWatermarkIntent = Intent("change_camera_water_info")
                cameraWatermarkIntent.putExtra("waterMark", cameraWaterMark)
                LocalBroadcastUtil.sendLocalBroadcast(cameraWatermarkIntent)
                LogUtil.d("优化水印 删除自定义水印 拍照 发送广播")
            }
            continuation.resume(true)
            return
        }
        LogUtil.d("优化水印 删除自定义水印 单个或拍照 失败")
        continuation.resume(false)
        return
    } else { //批量 处理数据库影响,但是 不阻断不优化影响
        // If this first delete affects no rows, the loop is skipped and false is returned at the
        // bottom.
        val delRst = htWatermarkDetailDao.delete(htWatermarkDetail)
        if (delRst > 0) {
            val toUpdateJob = arrayListOf<HtWatermarkInfo>()
            // The path equal to picPath is skipped, which is why completion is checked against
            // picPathList.size - 1.
            picPathList.filter { it != picPath }.forEach { path ->
                val batchWaterMark =
                    PhotoWaterMarkManager.getWaterMarkByPhotoPath(scope, path)
                if (batchWaterMark != null) {
                    val watermarkInfo = batchWaterMark.htWatermarkInfo
                    watermarkInfo.lastUpdateTime = cTime
                    toUpdateJob.add(watermarkInfo)
                    // Only custom parts whose addressId matches the deleted detail are removed
                    // from each other photo.
                    val detailList = batchWaterMark.htWatermarkDetailList.filter {
                        it.partType == "custom" && it.addressId == htWatermarkDetail.addressId
                    }.toTypedArray()
                    htWatermarkDetailDao.delete(*detailList)
                }
                // Paths with no watermark still advance the counter, so they do not hold back
                // completion.
                successCount.element++
                LogUtil.d("优化水印 删除自定义水印 批量 成功的数据:${successCount.element}")
                // Example: with 4 paths where one equals picPath, three iterations move the
                // counter from 0 to 3, which equals 4 - 1, so the batch is written.
                if (successCount.element == picPathList.size - 1) {
                    val updateArray = toUpdateJob.toTypedArray()
                    htWatermarkInfoDao.update(*updateArray)
                    LogUtil.d("优化水印 删除自定义水印 批量 全部成功入DB")
                    if (needNotify) {
                        // This broadcast carries no extras, so listeners have to reload the
                        // watermarks themselves.
                        LocalBroadcastUtil.sendLocalBroadcast(Intent("patch_update_photo_watermark"))
                        LogUtil.d("优化水印 删除自定义水印 批量 成功DB  发通知")
                    }
                    continuation.resume(true)
                }
            }
            // The continuation is resumed only inside the loop, at the moment the threshold is
            // reached.
            return
        }
    }
    // This line is reached only when the batch-mode delete affects no rows.
    continuation.resume(false)
}
