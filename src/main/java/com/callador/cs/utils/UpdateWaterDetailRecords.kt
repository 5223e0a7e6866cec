/*
 * Saves an edited watermark detail, then applies the edit to each photo in a batch, to the camera
 * watermark, or to a single photo. The matching branch sends local broadcasts and resumes the
 * continuation. In the batch branch, each photo's detail rows are rebuilt from a JSON copy of the
 * edited watermark. A counter held by reference decides when every photo is done. Each branch ends
 * by resuming the continuation.
 */
package com.callador.cs.utils

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.isValidateFile
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Resumes continuation with true on the paths shown and with false when a watermark lookup finds
 * nothing, or when an invalid file or a delete that removes nothing leaves a path uncounted.
 */
suspend fun CoroutineScope.updateWaterDetailRecords(
    picPathList: List<String>?,
    htWatermarkDetail: HtWatermarkDetail,
    cTime: Long,
    picPath: String?,
    coroutineScope: CoroutineScope,
    successCount: Ref.IntRef,
    continuation: Continuation<Boolean>
) {
    // 先更新当前条目信息
    if (!picPathList.isNullOrEmpty()) {
        htWatermarkDetail.lastUpdateTime = cTime
        // A failed update is only logged; the batch still goes on.
        val success = htWatermarkDetailDao.update(htWatermarkDetail)
        if (success <= 0) {
            LogUtil.d("新版水印基础逻辑 更新数据失败1102")
        }
        // 更新完成后并补充其他水印基础设置通用一下
        val localCommon = PhotoWaterMarkManager.getWaterMarkByDetail(coroutineScope, htWatermarkDetail) ?: run {
            continuation.resume(false)
            return
        }
        // Copies the edited fields into the matching entry, so the JSON copy made next carries the
        // edit.
        localCommon.htWatermarkDetailList.forEach {
            if (it.id == htWatermarkDetail.id) {
                it.lastUpdateTime = cTime
                it.content = htWatermarkDetail.content
                it.switchStatus = htWatermarkDetail.switchStatus
                it.logoUrl = htWatermarkDetail.logoUrl
                it.addressId = htWatermarkDetail.addressId
                it.weatherId = htWatermarkDetail.weatherId
                LogUtil.d("新版水印基础逻辑  补充设置基础数据")
            }
        }
        // 通过序列化 clone复制一个，防止修改影响
        val localCommonV2 = GsonUtils.fromJson(
            GsonUtils.toJson(localCommon),
            DBWatermarkInfo::class.java
        )
        var resumed = false
        picPathList.forEach {
            if (File(it).isValidateFile()) {
                val currCommon = PhotoWaterMarkManager.getWaterMarkByFileNotNull(coroutineScope, File(it))
                //  保留原来的id
                localCommonV2.htWatermarkInfo.id = currCommon.htWatermarkInfo.id
                htWatermarkInfoDao.update(localCommonV2.htWatermarkInfo)
                //  先删除旧的
                if (htWatermarkDetailDao.delete(*currCommon.htWatermarkDetailList.toTypedArray()) > 0) {
                    localCommonV2.htWatermarkDetailList.forEach { detail ->
                        //  重新赋值新的id
                        detail.id = UuidExt.getUUID()
                        detail.serverId = null
                        detail.watermarkId = currCommon.htWatermarkInfo.id
                    }
                    htWatermarkDetailDao.add(*localCommonV2.htWatermarkDetailList.toTypedArray())
                    // The count is shared through Ref.IntRef. With three paths that all succeed,
                    // it reaches 3 on the third and matches the list size. One skipped path keeps
                    // it at 2, so the check below resumes with false.
                    successCount.element++
                    // 判断是否全部执行完成
                    if (successCount.element == picPathList.size) {
                        LogUtil.d("新版水印逻辑  普通详情 批量更新完成   即将发通知 1149")
                        // 更新完成  发送通知
                        LocalBroadcastUtil.sendLocalBroadcast(
                            Intent("patch_update_photo_watermark")
                        )

                        LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
                        resumed = true
                        continuation.resume(true)
                    }
                }
            }
        }
        // The flag keeps the continuation from being resumed twice once completion was signalled.
        if (!resumed) {
            continuation.resume(false)
        }
    } else {
        htWatermarkDetail.lastUpdateTime = cTime
        htWatermarkDetailDao.update(htWatermarkDetail)

        // With no photo path, the edit targets the camera watermark; it is fetched again and
        // broadcast.
        if (picPath.isNullOrEmpty()) {
            LogUtil.d("新版水印逻辑 普通详情  拍照更新  完成")
            val cameraInfo = PhotoWaterMarkManager.getCameraWaterMarkOnly(coroutineScope, true)
            LocalBroadcastUtil.sendLocalBroadcast(Intent("change_camera_water_info").apply {
                putExtra(
                    "waterMark",
                    cameraInfo
                )
            })
            LogUtil.d("新版水印基础逻辑   项目信息   拍照 已通知")
            continuation.resume(true)
            return
        }

        // 得到当前条目所属水印信息
        val result = PhotoWaterMarkManager.getWaterMarkByFile(coroutineScope, File(picPath))
        // Resumes with false when the file has no watermark.
        if (result == null) {
            continuation.resume(false)
            return
        } else {
            // Updates the parent info's timestamp so the photo's watermark shows as changed.
            result.htWatermarkInfo.lastUpdateTime = cTime
            htWatermarkInfoDao.update(result.htWatermarkInfo)
            LogUtil.d("新版水印逻辑  普通详情 单张更新完成   即将发通知 1197")
            val intent = Intent("update_single_photo_watermark").apply {
                putExtra("path", picPath)
                putExtra("waterMark", result)
            }
            LocalBroadcastUtil.sendLocalBroadcast(intent)

            LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
            continuation.resume(true)
        }
    }
}
