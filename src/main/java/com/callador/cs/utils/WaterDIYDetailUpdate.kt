/*
 * Applies an edited watermark detail and reports the outcome through the given continuation. With
 * no path list, the detail gets delFlag set and is saved; then either the watermark of the single
 * photo at picPath or the camera watermark is reloaded and broadcast. With a path list, the
 * detail's parent watermark is deep-copied, and the copy's info and detail rows replace those of
 * each valid file. Files are counted in a shared IntRef, and local broadcasts ask listeners to
 * refresh.
 */
package com.callador.cs.utils

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.isValidateFile
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The continuation is resumed with true only on a completed path; the early returns and skipped
 * files resume it with false.
 */
internal suspend fun CoroutineScope.updateWaterDIYDetail(
    scope: CoroutineScope,
    picPathList: List<String>?,
    htWatermarkDetail: HtWatermarkDetail,
    cTime: Long,
    picPath: String?,
    coroutineScope: CoroutineScope,
    successCount: Ref.IntRef,
    continuation: Continuation<Boolean>
) {
    // A null or empty list is the single-photo or camera case; the edited detail is retired by
    // delFlag rather than deleted.
    if (picPathList.isNullOrEmpty()) {
        /*修改原始水印详情数据*/
        htWatermarkDetail.apply {
            this.delFlag = true
            this.lastUpdateTime = System.currentTimeMillis()
        }
        htWatermarkDetailDao.update(htWatermarkDetail)
        if (!picPath.isNullOrEmpty()) {
            // A file with no stored watermark ends the call with false before any info row or
            // broadcast is touched.
            val DBWatermarkInfo = PhotoWaterMarkManager.getWaterMarkByFile(scope, File(picPath)) ?: return continuation.resume(false)
            DBWatermarkInfo.htWatermarkInfo.apply {
                this.lastUpdateTime = cTime
            }
            htWatermarkInfoDao.update(DBWatermarkInfo.htWatermarkInfo)
            val intent = Intent("update_single_photo_watermark")
            intent.putExtra("path", picPath)
            intent.putExtra("waterMark", DBWatermarkInfo)
            LocalBroadcastUtil.sendLocalBroadcast(intent)
            LogUtil.d("新版水印逻辑  自定义 单张更新完成  即将发通知 1335")
            LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
            continuation.resume(true)
        } else {
            // An empty picPath means the edit came from the camera screen, so the camera watermark
            // is reloaded instead of a photo's.
            val DBWatermarkInfo = PhotoWaterMarkManager.getCameraWaterMarkOnly(scope, true)
            val intent = Intent("change_camera_water_info")
            intent.putExtra("waterMark", DBWatermarkInfo)
            LocalBroadcastUtil.sendLocalBroadcast(intent)
            LogUtil.d("新版水印逻辑  自定义 拍照更新完成 ")
            continuation.resume(true)
        }
    } else {
        if (!picPathList.isNullOrEmpty()) {
            /*修改原始水印详情数据*/
            htWatermarkDetail.apply {
                this.lastUpdateTime = cTime
            }
            val update = htWatermarkDetailDao.update(htWatermarkDetail)
            // A row count of zero or less means the detail was not saved, so no file is touched.
            if (update <= 0) {
                LogUtil.d("新版水印基础逻辑 更新数据失败1219")
                continuation.resume(false)
                return
            }
            val dbWatermarkInfo = PhotoWaterMarkManager.getWaterMarkByDetail(scope, htWatermarkDetail)
            //直接使用 gson 将原对象 转换为 新的对象 间接进行深拷贝
            val DBWatermarkInfoNew = GsonUtils.fromJson<DBWatermarkInfo>(GsonUtils.toJson(dbWatermarkInfo), DBWatermarkInfo::class.java)
            picPathList.forEachIndexed { _, path ->
                if (!File(path).isValidateFile()) {
                    return@forEachIndexed
                }
                val waterMark = PhotoWaterMarkManager.getWaterMarkByFileNotNull(coroutineScope, File(path))
                // Each file keeps its own info id but takes the copied fields, so the update
                // overwrites that file's row.
                DBWatermarkInfoNew.htWatermarkInfo.id = waterMark.htWatermarkInfo.id
                val insertResult = htWatermarkInfoDao.update(DBWatermarkInfoNew.htWatermarkInfo)
                // If none of the file's old detail rows were deleted, the file is skipped without
                // being counted.
                val deleteResult = htWatermarkDetailDao.delete(*waterMark.htWatermarkDetailList.toTypedArray())
                if (deleteResult <= 0){
                    return@forEachIndexed
                }
                // The same copied detail objects are reused for every file, so they get a fresh
                // id, a null serverId and this file's watermarkId before each insert.
                val arrayList = DBWatermarkInfoNew.htWatermarkDetailList.mapIndexed { _detailIndex, htWatermarkDetail ->
                    htWatermarkDetail.id = UuidExt.getUUID()
                    htWatermarkDetail.serverId = null
                    htWatermarkDetail.watermarkId = waterMark.htWatermarkInfo.id
                    return@mapIndexed htWatermarkDetail
                }
                htWatermarkDetailDao.add(*arrayList.toTypedArray())
                // The count is only checked against the list size; for three paths, true is
                // resumed after the third success.
                successCount.element++
                if (successCount.element == picPathList.size){
                    LogUtil.d("新版水印逻辑  普通详情 批量更新完成   即将发通知 1269")
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("patch_update_photo_watermark"))
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
                    continuation.resume(true)
                }
            }
            // Any skipped file leaves the count below the list size, so the caller gets false.
            if (successCount.element < picPathList.size) continuation.resume(false)
        }
    }
}
