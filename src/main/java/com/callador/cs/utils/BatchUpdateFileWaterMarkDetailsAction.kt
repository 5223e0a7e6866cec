/*
 * Replaces the watermark details of each valid picture file with a copy of the given watermark's
 * details, and stamps each file's watermark with updateTime. It returns early if the source
 * watermark info is no longer stored. For each file the old details are deleted. Only after a
 * positive delete result are the copied details re-keyed, inserted and announced by a local
 * broadcast.
 */
package com.callador.cs.utils

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.isValidateFile
import kotlinx.coroutines.CoroutineScope
import java.io.File

suspend fun batchUpdateFileWaterMarkDetailsAction(
    waterMarkInfo: DBWatermarkInfo,
    picPathList: MutableList<String>,
    coroutineScope: CoroutineScope,
    updateTime: Long,
) {
    if (htWatermarkInfoDao.getWatermarkInfo(waterMarkInfo.htWatermarkInfo.id) == null) {
        return
    }
    val json = GsonUtils.toJson(waterMarkInfo)
    // The JSON round-trip gives a separate copy, so rewriting ids below leaves the caller's object
    // unchanged.
    val waterMarkInfo2 = GsonUtils.fromJson(json, DBWatermarkInfo::class.java)

    picPathList.map {
        if (!File(it).isValidateFile()) {
            return@map
        }
        val file = File(it);
        val waterMarkInfoCopy =
            PhotoWaterMarkManager.getWaterMarkByFileNotNull(coroutineScope, file)
        waterMarkInfoCopy.htWatermarkInfo.lastUpdateTime = updateTime
        htWatermarkInfoDao.update(waterMarkInfoCopy.htWatermarkInfo)
        val delResult =
            htWatermarkDetailDao.delete(*waterMarkInfoCopy.htWatermarkDetailList.toTypedArray())

        if (delResult > 0) {
            // The same copy is reused for every file, so each file gets fresh detail ids bound to
            // its own watermark.
            waterMarkInfo2.htWatermarkDetailList.map {
                it.id = UuidExt.getUUID()
                it.watermarkId = waterMarkInfoCopy.htWatermarkInfo.id
            }
            val addWatermarkDetailResult =
                htWatermarkDetailDao.add(*waterMarkInfo2.htWatermarkDetailList.toTypedArray())

            if (addWatermarkDetailResult.size > 0) {
                LocalBroadcastUtil.sendLocalBroadcast(Intent("patch_update_photo_watermark"))
            }
        }
    }
}
