/*
 * Saves an edited custom watermark detail with a new update time and reports the outcome by
 * resuming the given continuation with true or false instead of returning a value. With no picture
 * list, it also stamps the watermark's info record and can broadcast a refresh for one photo or
 * for the camera. With a list, it copies the edited label and content into the matching custom
 * parts of every other listed picture's stored watermark, saves them in bulk and can broadcast one
 * batch refresh. Each path resumes the continuation once.
 */
package com.callador.cs.utils

import android.content.Intent
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

/**
 * The receiver scope is what gets passed to the PhotoWaterMarkManager lookups, and the result
 * flows only through continuation.
 */
internal suspend fun CoroutineScope.updateSingleDiyWaterDetailsCoroutine(
    picPathList:List<String>?,
    htWatermarkDetail: HtWatermarkDetail,
    cTime:Long,
    needNotify:Boolean,
    picPath:String?,
    continuation: Continuation<Boolean>
) {
    // A null or empty list selects the single-photo or camera path.
    if (picPathList.isNullOrEmpty()) {
        val info =
            htWatermarkInfoDao.getWatermarkInfo(htWatermarkDetail.watermarkId)
        if (info != null) {
            info.lastUpdateTime = cTime
            htWatermarkInfoDao.update(info)
        }

        htWatermarkDetail.lastUpdateTime = cTime
        val succeed = htWatermarkDetailDao.update(
            htWatermarkDetail
        )
        // A count above zero is treated as success; zero resumes false and skips any broadcast.
        if(succeed>0){
            LogUtil.d("优化水印 修改自定义水印 拍照或单张 成功")

            // Without a notification request, it resumes true right away and never queries
            // PhotoWaterMarkManager.
            if (!needNotify){
                continuation.resume(true)
                return
            }

            // A non-empty picPath means one photo was edited, so its refreshed watermark is
            // broadcast with that path; otherwise the camera's watermark is reloaded and
            // broadcast.
            if (!picPath.isNullOrEmpty()) {
                val waterMarkByPath =
                    PhotoWaterMarkManager.getWaterMarkByPhotoPath(this, picPath)
                Intent("update_single_photo_watermark").apply {
                    putExtra("path", picPath)
                    putExtra("waterMark", waterMarkByPath)
                }.let { LocalBroadcastUtil.sendLocalBroadcast(it) }
                LogUtil.d("优化水印 修改自定义水印 单张 发送通知:" + picPath)
            } else {
                val waterMark = PhotoWaterMarkManager.getCameraWaterMarkOnly(
                    this,
                    true
                )
                Intent("change_camera_water_info").apply {
                    putExtra("waterMark", waterMark)
                }.let { LocalBroadcastUtil.sendLocalBroadcast(it) }
                LogUtil.d("优化水印 修改自定义水印 拍照 发送通知")
            }
        }else{
            LogUtil.d("优化水印 修改自定义水印 拍照或单张 失败")
            continuation.resume(false)
            return
        }
        continuation.resume(true)
    } else {
        htWatermarkDetail.lastUpdateTime = cTime
        val succeed= htWatermarkDetailDao.update(
            htWatermarkDetail
        )
        // If the edited detail itself fails to save, no other picture is touched.
        if(!(succeed>0)){
            continuation.resume(false)
            return
        }
        val waterMarksToSave = ArrayList<HtWatermarkInfo>()
        val waterMarkDetailToSave = ArrayList<HtWatermarkDetail>()
        // Paths equal to picPath are left out, so for picPathList [a, b, c] with picPath b, only a
        // and c are visited.
        picPathList.orEmpty().filter { it != picPath }.apply {
            for (tempPicPath in this) {
                val waterMarkByPath =
                    PhotoWaterMarkManager.getWaterMarkByPhotoPath(
                        this@updateSingleDiyWaterDetailsCoroutine,
                        tempPicPath
                    )
                        ?: continue
                val info = waterMarkByPath.htWatermarkInfo
                info.lastUpdateTime = cTime
                // Only custom parts with the same addressId as the edited detail receive its
                // labelName and content.
                val htWatermarkDetails = waterMarkByPath.htWatermarkDetailList.filter {
                    it.partType == "custom" && it.addressId == htWatermarkDetail.addressId
                }
                for (detail in htWatermarkDetails) {
                    detail.labelName = htWatermarkDetail.labelName
                    detail.content = htWatermarkDetail.content
                    waterMarkDetailToSave.add(detail)
                }
                waterMarksToSave.add(info)
            }
            // Write all collected records once every other picture has been visited; pictures
            // without a stored watermark are skipped
            htWatermarkInfoDao.update(*waterMarksToSave.toTypedArray())
            htWatermarkDetailDao.update(*waterMarkDetailToSave.toTypedArray())
            LogUtil.d("优化水印 修改自定义水印 信息和详情 整体成功更新db")
            // One broadcast carries no extras and covers all updated pictures.
            if (needNotify){
                Intent("patch_update_photo_watermark")
                    .let { LocalBroadcastUtil.sendLocalBroadcast(it) }
                LogUtil.d("优化水印 修改自定义水印 批量移除再新增 整体成功更新db 发送通知")
            }
            continuation.resume(true)
        }
    }
}
