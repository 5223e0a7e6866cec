/*
 * Copies one watermark's content onto the watermarks of several photos while each photo keeps its
 * own watermark id. The source watermark is looked up once and deep-copied. For each readable
 * photo file, the copy's info row overwrites that photo's info row, and its detail rows replace
 * the photo's old details. Progress goes into the caller's shared successCount. Two local
 * broadcasts then go out and the continuation is resumed with true, even when the list is empty or
 * every file is skipped.
 */
package com.callador.cs.utils

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.getHtWatermarkDetailDao
import com.callador.cs.db.getHtWatermarkInfoDao
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.isValidateFile
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.updatePatchForFirstTime(
    htWatermarkInfo: HtWatermarkInfo,
    picPathList: List<String>,
    coroutineScope: CoroutineScope,
    successCount: Ref.IntRef,
    continuation: Continuation<Boolean>,
) {
    // A JSON round trip yields a fresh DBWatermarkInfo, so the ids set on it below never touch the
    // object returned by getWaterMarkByInfo.
    val changeWaterMarkInfo =
        GsonUtils.fromJson(
            GsonUtils.toJson(
                PhotoWaterMarkManager.getWaterMarkByInfo(this, htWatermarkInfo)
            ), DBWatermarkInfo::class.java
        )
    var resumed = false
    for (picPath in picPathList) { //遍历选中的图片 并更新
        // Skipped files are not counted: with 3 paths and 1 invalid file, the count stops at 2 and
        // the resume happens after the loop.
        if (!File(picPath).isValidateFile()) continue
        val photoWaterMark = PhotoWaterMarkManager.getWaterMarkByFileNotNull(coroutineScope, File(picPath))
        val oldWatermarkId = photoWaterMark.htWatermarkInfo.id

        // Every photo reuses the same copy, so this id is overwritten on each pass before the
        // update targets that photo's own info row.
        changeWaterMarkInfo.htWatermarkInfo.id = oldWatermarkId //使用旧的id 把水印信息更新过去

        getHtWatermarkInfoDao().update(changeWaterMarkInfo.htWatermarkInfo) //更新水印信息

        //根据老的水印id 更新水印详情选项
        val newHtWatermarkDetailList = ArrayList<HtWatermarkDetail>()
        changeWaterMarkInfo.htWatermarkDetailList.forEach {
            // The same detail objects are inserted again for every photo, so each pass gives them
            // fresh ids and points them at the current photo's watermark id.
            it.id = UuidExt.getUUID()//随机生成一个新的id
            it.serverId = null
            it.watermarkId = oldWatermarkId
            newHtWatermarkDetailList.add(it)
        }
        val result =
            getHtWatermarkDetailDao().add(
                *newHtWatermarkDetailList.toTypedArray()
            )
        if (result.isNotEmpty()) {
            LogUtil.d("水印优化 批量修改 水印信息成功:${newHtWatermarkDetailList.size}")
        } else {
            LogUtil.d("水印优化 批量修改 水印信息失败:${newHtWatermarkDetailList.size}")
        }
        //删除旧的水印详情
        val delete =
            getHtWatermarkDetailDao().delete(
                *photoWaterMark.htWatermarkDetailList.toTypedArray()
            )
        if (delete > 0) {
            LogUtil.d("水印优化 批量修改 删除水印详情旧数据 成功:${photoWaterMark.htWatermarkDetailList.size}")
        } else {
            LogUtil.d("水印优化 批量修改 删除水印详情旧数据 失败:${photoWaterMark.htWatermarkDetailList.size}")
        }
        // The broadcasts and resume(true) happen on the pass where the count reaches
        // picPathList.size, or after the loop when invalid files left it short.
        successCount.element++
        if (successCount.element == picPathList.size) {
            LocalBroadcastUtil.sendLocalBroadcast(Intent("patch_update_photo_watermark"))
            LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
            continuation.resume(true)
            resumed = true
        }
    }
    if (!resumed) {
        LocalBroadcastUtil.sendLocalBroadcast(Intent("patch_update_photo_watermark"))
        LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
        continuation.resume(true)
    }
}
