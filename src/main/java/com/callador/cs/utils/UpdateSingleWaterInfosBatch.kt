/*
 * Applies one watermark setting either to the stored records of a list of photos or to the given
 * record itself, saves the changes through the DAO and reports success through the supplied
 * continuation. With paths, each record found gets its location, switch, ratio, width, alpha and
 * timestamp copied over, and a caller-owned counter is raised per update. When that counter
 * reaches the list size, a batch broadcast may go out and the result is true. Without paths, the
 * given record is updated and, depending on needNotify and picPath, a single-photo or camera
 * broadcast carries the refreshed watermark.
 */
package com.callador.cs.utils

import android.content.Intent
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.entity.HtWatermarkInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * 有照片路径时逐张更新水印信息，否则更新当前水印信息并发送通知，结果通过 continuation 返回
 */
suspend fun updateSingleWaterInfosBatch(
    scope: CoroutineScope,
    htWatermarkInfo: HtWatermarkInfo,
    picPathList: List<String>,
    cTime: Long,
    needNotify: Boolean,
    picPath: String,
    continuation: Continuation<Boolean>,
    successCount: Ref.IntRef
) {
    LogUtil.d("水印开关  updateSingleWaterInfos 数据提交:" + htWatermarkInfo.watermarkSwitch)
    // With a non-empty list the given record itself is never written; only the records looked up
    // per path change.
    if (!picPathList.isNullOrEmpty()) {
        // Records whether true was already delivered, so that the false resume after the loop
        // cannot resume the continuation a second time.
        var resumed = false
        for (path in picPathList) {
            // Paths with no stored record are skipped and not counted, so one missing path is
            // enough to make the result false.
            val find = PhotoWaterMarkManager.getWaterInfoByPath(scope, path)
            if (find != null) {
                LogUtil.d("水印开关  updateSingleWaterInfos  有照片 for循环 数据提交:" + htWatermarkInfo.watermarkSwitch + " 路径:" + path)
                find.watermarkLocation = htWatermarkInfo.watermarkLocation
                find.watermarkSwitch = htWatermarkInfo.watermarkSwitch
                // Null fields fall back to fixed defaults: ratio 1.0, width 10.0, alpha 0.7.
                find.ratio = htWatermarkInfo.ratio ?: 1.0f
                find.width = htWatermarkInfo.width ?: 10.0f
                find.alpha = htWatermarkInfo.alpha ?: 0.7f
                find.lastUpdateTime = cTime
                htWatermarkInfoDao.update(find)
                successCount.element++
                LogUtil.d("优化水印 更新 水印信息 批量更新:" + successCount.element)
                // resume(true) happens only once the counter equals the list size, meaning every
                // path had a record and was updated; otherwise the loop's end resumes with false.
                // The counter comes from the caller, so any starting value counts toward that total.
                if (successCount.element == picPathList.size) {
                    if (needNotify) {
                        LogUtil.d("水印开关 优化水印 更新 水印信息 批量更新成功 发送通知")
                        LogUtil.d("水印开关  updateSingleWaterInfos  有照片 for循环 完成后发送通知: PATCH_UPDATE_PHOTO_WATERMARK")
                        LocalBroadcastUtil.sendLocalBroadcast(Intent("patch_update_photo_watermark"))
                    }
                    resumed = true
                    continuation.resume(true)
                }
            }
        }
        // Example: three paths with two records found and a counter starting at 0 end at 2, so
        // this resumes false and no broadcast is sent.
        if (!resumed) {
            continuation.resume(false)
        }
    } else {
        // The timestamp is set on the caller's object before it is written.
        htWatermarkInfo.lastUpdateTime = cTime
        val updateCount = htWatermarkInfoDao.update(htWatermarkInfo)
        LogUtil.d("优化水印 更新 水印信息 成功")
        // An update count of zero or less means no row matched this record, which is reported as
        // false without any broadcast.
        if (updateCount <= 0) {
            LogUtil.d("优化水印 更新 水印信息 发送单张 通知广播 :" + picPath)
            continuation.resume(false)
        } else {
            // Returning here skips both broadcasts: the caller gets true with no notification.
            if (!needNotify) {
                LogUtil.d("优化水印 更新 水印信息 拍照或单张成功 不需要发通知")
                continuation.resume(true)
                return
            }
            // A non-empty picPath sends that path with its watermark freshly read back by path;
            // otherwise the camera watermark is reloaded and broadcast instead.
            if (!picPath.isNullOrEmpty()) {
                LogUtil.d("优化水印 更新 水印信息  准备 发送单张 通知广播 :" + picPath)
                val htWaterMarkInfoByPath =
                    PhotoWaterMarkManager.getWaterMarkByPhotoPath(scope, picPath)
                val intent = Intent("update_single_photo_watermark")
                intent.putExtra("path", picPath)
                intent.putExtra("waterMark", htWaterMarkInfoByPath)
                LocalBroadcastUtil.sendLocalBroadcast(intent)
                LogUtil.d("优化水印 更新 水印信息  已经 发送单张 通知广播 :" + picPath)
                continuation.resume(true)
            } else {
                LogUtil.d("优化水印 更新 水印信息 发送拍照 通知广播")
                val bean = PhotoWaterMarkManager.getCameraWaterMarkOnly(scope, true)
                val cameraIntent = Intent("change_camera_water_info")
                cameraIntent.putExtra("waterMark", bean)
                LocalBroadcastUtil.sendLocalBroadcast(cameraIntent)
                continuation.resume(true)
            }
        }
    }
}
