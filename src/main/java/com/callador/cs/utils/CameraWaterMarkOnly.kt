/*
 * Returns the camera watermark record and its detail rows through a continuation, creating and
 * storing a default record when none exists. For an existing record it can refresh date_desc parts
 * to the current time. It also fills empty logo parts with the company logo. When creating a
 * record, new UUIDs are assigned, labels and the same logo fallback are applied, and the details
 * are inserted before resuming.
 */
package com.callador.cs.utils

import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.createDefaultHtWaterMarkInfo
import com.callador.cs.ktext.getDefaultWaterDetails
import com.callador.cs.ktext.getDisplayLabel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// The continuation is only resumed when a watermark could be loaded or created.
suspend fun getCameraWaterMarkOnly(
    continuation: Continuation<DBWatermarkInfo>,
    needUpdateCurrentTime: Boolean
) {
    val dbInfo = htWatermarkInfoDao.getCameraWatermarkInfo()
    LogUtil.d("无照片上传表单  获取水印 63")
    if (dbInfo != null) {
        LogUtil.d("无照片上传表单  获取水印 97 有拍照数据")
        val details =
            htWatermarkDetailDao.getWatermarkDetails(dbInfo.id, listOf("original_data"))
        if (needUpdateCurrentTime) {
            // Only date_desc parts are rewritten, and each one is saved at once with update.
            details.filter { it.partType == "date_desc" }.forEach {
                it.content = TimeUtil.getTimeDescription(System.currentTimeMillis())
                htWatermarkDetailDao.update(it)
            }
        }
        details.filter {
            it.partType == "logo"
        }.forEach { db ->
            if (db.logoUrl.isNullOrEmpty() && db.content.isNullOrEmpty()) {
                if (!SPManagerUtils.companyLogo.isNullOrEmpty()) {
                    LogUtil.d("企业logo 设置 保存水印 104")
                    db.logoUrl = SPManagerUtils.companyLogo
                    db.switchStatus = true
                }
            }
        }
        LogUtil.d("无照片上传表单  获取水印 117 返回数据")
        continuation.resume(DBWatermarkInfo(dbInfo, details.toMutableList()))
    } else {
        LogUtil.d("无照片上传表单  获取水印 65 没有拍照数据")
        val htWaterMarkInfo = createDefaultHtWaterMarkInfo(true)
        // The same UUID becomes the record id and is passed to getDefaultWaterDetails, so the
        // default details refer to this record.
        val infoId = UuidExt.getUUID()
        htWaterMarkInfo.id = infoId
        val info = htWatermarkInfoDao.add(htWaterMarkInfo)
        // A non-positive result from add skips creating details entirely.
        if (info > 0) {
            val details = getDefaultWaterDetails(infoId)
            details.forEach {
                // Each detail gets its own fresh id and its display label before the batch insert.
                it.id = UuidExt.getUUID()
                it.labelName = it.getDisplayLabel()
                if (it.partType == "logo") {
                    if (it.content.isNullOrEmpty() && it.logoUrl.isNullOrEmpty()) {
                        if (!SPManagerUtils.companyLogo.isNullOrEmpty()) {
                            LogUtil.d("企业logo 设置 保存水印 79")
                            it.logoUrl = SPManagerUtils.companyLogo
                            it.switchStatus = true
                        }
                    }
                }
            }
            val detailInfo = htWatermarkDetailDao.add(*details.toTypedArray())
            if (detailInfo.isNotEmpty()) {
                LogUtil.d("无照片上传表单  获取水印 89 返回数据")
                continuation.resume(
                    DBWatermarkInfo(
                        htWaterMarkInfo, details
                    )
                )
            }
        }
    }
}
