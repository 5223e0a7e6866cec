/*
 * Saves a user-defined watermark detail either for one photo or the camera, or for a batch of
 * photo paths, then optionally sends local broadcasts so views can refresh. A null or empty path
 * list inserts the given detail and touches its parent info's lastUpdateTime. A non-empty list
 * builds one "custom" detail per path, copying the given switch, label and content, and writes
 * everything at once only when every path resolved.
 */
package com.callador.cs.utils

import android.content.Intent
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.ktext.AppExt
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.addSingleDiyWaterDetails(
    picPathList: List<String>?,
    htWatermarkDetail: HtWatermarkDetail,
    cTime: Long,
    needNotify: Boolean,
    picPath: String?
): Boolean {
    if (picPathList.isNullOrEmpty()) {
        // The info may be null; then only the detail is inserted.
        val htWatermarkInfo = htWatermarkInfoDao.getWatermarkInfo(htWatermarkDetail.watermarkId)
        htWatermarkInfo?.let {
            it.lastUpdateTime = cTime
            htWatermarkInfoDao.update(it)
        }
        // addressId is cTime as text, e.g. 1700 becomes "1700"; the batch branch uses the same
        // value.
        htWatermarkDetail.addressId = "$cTime"
        val result = htWatermarkDetailDao.add(htWatermarkDetail)
        // An insert result of zero or less counts as failure and ends with false.
        if (result <= 0) {
            //新增自定义水印 失败
            LogUtil.d("优化水印 新增自定义水印 失败 单张或拍照")
            return false
        }
        LogUtil.d("优化水印 新增自定义水印 成功 单张或拍照")
        // Without notification the call ends right after saving.
        if (!needNotify) {
            return true
        }
        // A null or empty picPath means the camera case; otherwise the broadcast targets that one
        // photo.
        if (picPath.isNullOrEmpty()) {
            LogUtil.d("优化水印 新增自定义水印 准备 发送 拍照 通知")
            //拍照
            val cameraWaterMark =
                PhotoWaterMarkManager.getCameraWaterMarkOnly(this, true)
            val intent = Intent("change_camera_water_info")
            intent.putExtra("waterMark", cameraWaterMark)
            LogUtil.d("优化水印 新增自定义水印 已经 发送 拍照 通知")
            LocalBroadcastUtil.sendLocalBroadcast(intent)
        } else {
            LogUtil.d("优化水印 新增自定义水印 准备 发送 单张 通知:" + picPath)
            //单张保存
            val waterMark =
                PhotoWaterMarkManager.getWaterMarkByPhotoPath(this, picPath)
            val intent = Intent("update_single_photo_watermark")
            intent.putExtra("path", picPath)
            intent.putExtra("waterMark", waterMark)
            LocalBroadcastUtil.sendLocalBroadcast(intent)
            LogUtil.d("优化水印 新增自定义水印 已经 发送 单张 通知:" + picPath)
        }
    } else {
        //批量
        val htWatermarkInfoList = mutableListOf<HtWatermarkInfo>()
        val htWatermarkDetailList = mutableListOf<HtWatermarkDetail>()
        for (path in picPathList) {
            val htWatermarkInfo =
                PhotoWaterMarkManager.getWaterInfoByPath(this, path)
            if (htWatermarkInfo != null) {
                htWatermarkInfo.lastUpdateTime = cTime
                htWatermarkInfoList.add(htWatermarkInfo)
                //添加 detail
                htWatermarkDetailList.add(
                    HtWatermarkDetail(
                        UuidExt.getUUID(),
                        watermarkId = htWatermarkInfo.id,
                        partType = "custom",
                        switchStatus = htWatermarkDetail.switchStatus,
                        labelName = htWatermarkDetail.labelName,
                        content = htWatermarkDetail.content,
                        addressId = "$cTime",
                        createTime = cTime,
                        lastUpdateTime = cTime,
                        createBy = AppExt.currentUid
                    )
                )
                LogUtil.d("优化水印 新增自定义水印 批量处理数量:" + htWatermarkDetailList.size)
                // Writes happen only when the detail count reaches the path count, i.e. on the
                // last path if all earlier ones resolved. With 3 paths all resolving, the write
                // runs on the third; if any returns null, nothing is written and the loop falls
                // through to false.
                if (htWatermarkDetailList.size == picPathList.size) {
                    htWatermarkInfoDao.update(*htWatermarkInfoList.toTypedArray())
                    // The batch insert result is not checked before returning true.
                    htWatermarkDetailDao.add(*htWatermarkDetailList.toTypedArray())
                    LogUtil.d("优化水印 新增自定义水印 批量处理 全部成功")
                    if (needNotify) {
                        LocalBroadcastUtil.sendLocalBroadcast(Intent("patch_update_photo_watermark"))
                        LogUtil.d("优化水印 新增自定义水印 批量处理 全部成功 已发送通知")
                    }
                    return true
                }
            }
        }
        // Some paths had no watermark info, so nothing was saved
        return false
    }

    // Reached only from the single branch after its broadcast.
    return true
}
