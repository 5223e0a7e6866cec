/*
 * Saves an edit to one watermark detail and reports the outcome by resuming the given continuation
 * instead of returning a value. With no photo paths, it stamps the watermark info and the detail
 * for the detail's watermarkId with cTime and writes them. It can then broadcast a camera or
 * single-photo refresh. With a list of paths, it copies the edited settings onto matching details
 * of each photo's watermark. It collects those details and writes them in one batch, using the
 * caller-owned successCount to know when every photo has been handled.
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
 * In the batch branch the continuation is resumed only when successCount.element equals
 * picPathList.size exactly; for example, starting at 0 with three paths, it resumes after the
 * third photo.
 */
suspend fun updateSingleWaterDetailsCoroutine(
    scope: CoroutineScope,
    picPathList: List<String>?,
    htWatermarkDetail: HtWatermarkDetail,
    cTime: Long,
    needNotify: Boolean,
    picPath: String?,
    continuation: Continuation<Boolean>,
    successCount: Ref.IntRef
) {
    if (picPathList.isNullOrEmpty()) {
        // The info row is timestamped and updated even if the detail update below fails, and its
        // own update result is not checked.
        val htWatermarkInfo = htWatermarkInfoDao.getWatermarkInfo(htWatermarkDetail.watermarkId)
        if (htWatermarkInfo != null) {
            htWatermarkInfo.lastUpdateTime = cTime
            htWatermarkInfoDao.update(htWatermarkInfo)
        }
        htWatermarkDetail.lastUpdateTime = cTime
        val result = htWatermarkDetailDao.update(htWatermarkDetail)
        // The update result is compared as a row count, so zero or less means no row matched; the
        // call then reports false without any broadcast.
        if (result <= 0) {
            LogUtil.d("优化水印 更新 水印详情 单张或拍照 失败")
            continuation.resume(false)
            return
        }
        // Without notification, success is reported as soon as the detail row is written.
        if (!needNotify) {
            continuation.resume(true)
            return
        }
        // A null or empty picPath takes the camera path, whose broadcast carries only the camera
        // watermark, with no photo path.
        if (picPath.isNullOrEmpty()) {
            LogUtil.d("优化水印 更新 水印详情 拍照成功 发送通知")
            val waterMarkOnly = PhotoWaterMarkManager.getCameraWaterMarkOnly(scope, false)
            val updatePhotoWatermarkIntent = Intent("change_camera_water_info").apply {
                putExtra("waterMark", waterMarkOnly)
            }
            LocalBroadcastUtil.sendLocalBroadcast(updatePhotoWatermarkIntent)
            continuation.resume(true)
            return
        }
        LogUtil.d("优化水印 更新 水印详情 单张成功 准备发送通知$picPath")
        // The watermark is read after the database write, so the broadcast should carry the
        // updated values.
        val waterMarkByPhotoPath = PhotoWaterMarkManager.getWaterMarkByPhotoPath(scope, picPath)
        val updatePhotoWatermarkIntent = Intent("update_single_photo_watermark").apply {
            putExtra("path", picPath)
            putExtra("waterMark", waterMarkByPhotoPath)
        }
        LocalBroadcastUtil.sendLocalBroadcast(updatePhotoWatermarkIntent)
        LogUtil.d("优化水印 更新 水印详情 单张成功 已经发送通知$picPath")
        continuation.resume(true)
        return
    } else {
        val updateHtWatermarkInfoList: MutableList<HtWatermarkInfo> = mutableListOf()
        val updateHtWatermarkDetailList: MutableList<HtWatermarkDetail> = mutableListOf()
        picPathList.forEach { photoPath ->
            val waterMarkByPhotoPath = PhotoWaterMarkManager.getWaterMarkByPhotoPath(scope, photoPath)
            if (waterMarkByPhotoPath == null) {
                LogUtil.d("优化水印 更新 水印详情 批量 无水印数据:$photoPath")
            }
            val htWatermarkInfo = waterMarkByPhotoPath?.htWatermarkInfo
            htWatermarkInfo?.lastUpdateTime = cTime
            // Only details with the edited part's partType are changed, and "custom" parts never
            // are; if the edited detail is "custom", every photo yields nothing and only info
            // timestamps are written.
            val targetDetailList = waterMarkByPhotoPath?.htWatermarkDetailList.orEmpty()
                .filter { it.partType != "custom" }
                .filter { it.partType == htWatermarkDetail.partType }
            targetDetailList.forEach { targetDetail ->
                targetDetail.switchStatus = htWatermarkDetail.switchStatus
                targetDetail.content = htWatermarkDetail.content
                targetDetail.addressId = htWatermarkDetail.addressId
                targetDetail.weatherId = htWatermarkDetail.weatherId
                targetDetail.logoUrl = htWatermarkDetail.logoUrl
                targetDetail.lastUpdateTime = cTime
                updateHtWatermarkDetailList.add(targetDetail)
            }
            htWatermarkInfo?.let { updateHtWatermarkInfoList.add(it) }
            
            successCount.element++
            LogUtil.d("优化水印 更新 水印详情 批量成功数据:${successCount.element}")
            // Database writes, the broadcast and resume happen once, only when the shared count
            // reaches the list size; photos with no watermark are counted but add nothing to write.
            if (successCount.element == picPathList.size) {
                // The lists are spread into varargs, so an empty list passes zero entities to
                // update.
                htWatermarkInfoDao.update(*updateHtWatermarkInfoList.toTypedArray())
                htWatermarkDetailDao.update(*updateHtWatermarkDetailList.toTypedArray())
                LogUtil.d("优化水印 更新 水印详情 批量全部完成 已更新DB成功")
                if (needNotify) {
                    val patchUpdatePhotoWatermarkIntent = Intent("patch_update_photo_watermark")
                    LocalBroadcastUtil.sendLocalBroadcast(patchUpdatePhotoWatermarkIntent)
                    LogUtil.d("优化水印 更新 水印详情 批量全部完成 已更新DB成功 并发送通知")
                }
                // The batch branch always resumes true here, whatever the two updates return.
                continuation.resume(true)
            }
        }
    }
}
