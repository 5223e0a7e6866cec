/*
 * Applies updated project details to watermark records and reports the outcome by resuming the
 * supplied continuation with true or false, not by returning a value. With a non-empty path list,
 * it refreshes the project info and builds one template watermark. Then, for each valid photo
 * file, it overwrites that file's stored watermark info and replaces its detail rows with copies
 * of the template's. Without a list, it refreshes the camera watermark or one photo's watermark
 * and broadcasts the result. Local broadcasts tell other components which kind of update finished.
 */
package com.callador.cs.utils

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.isValidateFile
import com.callador.csnet.bean.response.CompanyDetailBean
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * successCount is read and incremented in place, so its starting value decides when the batch
 * counts as finished.
 */
suspend fun CoroutineScope.justUpdateWaterProjectInfo(
    picPathList: List<String>?,
    companyDetailBean: CompanyDetailBean,
    htWatermarkDetail: HtWatermarkDetail,
    picPath: String?,
    coroutineScope: CoroutineScope,
    successCount: Ref.IntRef,
    continuation: Continuation<Boolean>
) {
    if (!picPathList.isNullOrEmpty()) {//批量更新
        val updateWaterProjectInfos =
            PhotoWaterMarkManager.updateWaterProjectInfos(
                this,
                companyDetailBean,
                htWatermarkDetail.watermarkId
            )
        if (!updateWaterProjectInfos) {//更新数据失败
            LogUtil.d("新版水印基础逻辑 更新数据失败 996")
            continuation.resume(false)
            return
        }
        val waterMarkByDetail = PhotoWaterMarkManager.getWaterMarkByDetail(
            this,
            htWatermarkDetail
        )
        // Serializing and parsing back yields a separate DBWatermarkInfo object, so the id and
        // detail changes made in the loop land on this copy rather than on waterMarkByDetail.
        val gsonToDBWatermarkInfo = GsonUtils.fromJson(
            GsonUtils.toJson(waterMarkByDetail),
            DBWatermarkInfo::class.java
        )
        LogUtil.d(
            "新版水印基础逻辑  准备更新db信息 图片数量:${picPathList.size}"
        )
        picPathList.forEach {
            val file = File(it)
            if (file.isValidateFile()) {
                val getWaterMarkByFile = PhotoWaterMarkManager.getWaterMarkByFileNotNull(
                    coroutineScope,
                    file
                )
                // The template takes the file's own row id so that the update overwrites that
                // photo's record; the same template object is reused for every file.
                gsonToDBWatermarkInfo.htWatermarkInfo.id =
                    getWaterMarkByFile.htWatermarkInfo.id
                htWatermarkInfoDao.update(gsonToDBWatermarkInfo.htWatermarkInfo)
                LogUtil.d(
                    "新版水印基础逻辑  更新原始信息 1014"
                )
                // Replacement runs only when at least one old detail row was deleted; a file with
                // no stored details is not counted, which leads to the false result after the
                // loop.
                val delete =
                    htWatermarkDetailDao.delete(*getWaterMarkByFile.htWatermarkDetailList.toTypedArray())
                if (delete > 0) {
                    LogUtil.d(
                        "新版水印基础逻辑  删除老的详情列表数据 1017"
                    )
                    // On every pass the same template details get a new UUID, lose their server id
                    // and point at the current file's info, so each photo receives its own fresh
                    // rows.
                    val toTypedArray =
                        gsonToDBWatermarkInfo.htWatermarkDetailList.map { itItem ->
                            itItem.id = UuidExt.getUUID()
                            itItem.serverId = null
                            itItem.watermarkId = getWaterMarkByFile.htWatermarkInfo.id
                            itItem
                        }.toTypedArray()
                    htWatermarkDetailDao.add(*toTypedArray)
                    successCount.element++
                    LogUtil.d(
                        "新版水印基础逻辑  新增新的详情列表 1025 成功数量:${successCount.element}"
                    )
                    // For example, with three valid paths that are all replaced, the third success
                    // brings the count to 3, sends both broadcasts and resumes true.
                    if (successCount.element == picPathList.size) {
                        LogUtil.d(
                            "新版水印逻辑  项目信息 批量更新完成   发通知 1029"
                        )
                        //发送更新完成的广播
                        LocalBroadcastUtil.sendLocalBroadcast(
                            Intent("patch_update_photo_watermark")
                        )
                        LocalBroadcastUtil.sendLocalBroadcast(
                            Intent("upload_change_watermark")
                        )
                        continuation.resume(true)
                    }

                }
            } else {
                LogUtil.d(
                    "新版水印基础逻辑  照片路径不合法 无法更新水印 1036"
                )
            }

        }
        // An invalid file or an empty delete keeps the count below the list size and yields false;
        // after a full success this check fails, so true is never followed by false.
        if (successCount.element < picPathList.size) {
            continuation.resume(false)
        }
    } else {//拍照更新
        // In the photo-taking path, the project update is the same, but no stored records are
        // rewritten afterwards.
        val updateCameraWaterProjectInfos =
            PhotoWaterMarkManager.updateWaterProjectInfos(
                this,
                companyDetailBean,
                htWatermarkDetail.watermarkId
            )
        if (!updateCameraWaterProjectInfos) {//更新数据失败
            LogUtil.d(
                "新版水印基础逻辑   项目信息   拍照 更新失败 1075"
            )
            continuation.resume(false)
            return
        }
        // An empty path targets the live camera watermark, which is reloaded and sent with the
        // broadcast.
        if (picPath.isNullOrEmpty()) {
            LogUtil.d(
                "新版水印逻辑  项目信息 拍照更新完成   "
            )
            val newWaterMark =
                PhotoWaterMarkManager.getCameraWaterMarkOnly(this, true)
            val intent = Intent("change_camera_water_info")
            intent.putExtra(
                "waterMark",
                newWaterMark
            )
            LocalBroadcastUtil.sendLocalBroadcast(
                intent
            )
            LogUtil.d(
                "新版水印基础逻辑   项目信息   拍照 已通知"
            )
            continuation.resume(true)
            return
        }
        LogUtil.d(
            "新版水印逻辑  项目信息 单张更新完成   即将发通知"
        )
        // For a single saved photo, its stored watermark is loaded and broadcast together with the
        // path.
        val waterMarkByFile =
            PhotoWaterMarkManager.getWaterMarkByFile(
                this,
                File(picPath)
            )
        // When no watermark is stored for the file, nothing is broadcast and the continuation is
        // resumed with false.
        if (waterMarkByFile == null) {
            continuation.resume(false)
        }
        waterMarkByFile?.apply {
            val mIntent =
                Intent("update_single_photo_watermark")
            mIntent.putExtra("path", picPath)
            mIntent.putExtra("waterMark", this)
            //发送更新完成的广播
            LocalBroadcastUtil.sendLocalBroadcast(
                mIntent
            )
            LogUtil.d(
                "新版水印基础逻辑   项目信息   已发通知 1071"
            )
            LocalBroadcastUtil.sendLocalBroadcast(
                Intent("upload_change_watermark")
            )
            continuation.resume(true)
        }

    }
}
