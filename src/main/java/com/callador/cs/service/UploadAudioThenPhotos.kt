/*
 * Continues a daily-record upload once its audio is done by looking up the record's photos in
 * catalog "1" that still need uploading. With none, the record itself is uploaded. Otherwise the
 * photos and the record go up together. Each branch passes resultCallback on inside a callback
 * object that receives that upload's outcome.
 */
package com.callador.cs.service

import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.ktext.AutoUploadExt
import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.CoroutineScope

suspend fun uploadAudioThenPhotos(
    coroutineScope: CoroutineScope,
    htDailyRecord: HtDailyRecord,
    resultCallback: (Boolean) -> Unit
) {
    // 音频上传完成后的回调
    LogUtil.d("2: 全部语音 上传完成")
    // 获取需要上传的照片列表
    val needUploadPhotos = AutoUploadExt.getSingleNeedUploadPhoto(
        coroutineScope = coroutineScope,
        dailyRecordId = htDailyRecord.id,
        catalog = "1"
    )

    // A null list and an empty list take the same path, so the record is uploaded without any
    // photos.
    if (needUploadPhotos.isNullOrEmpty()) {
        LogUtil.d("上传日常记录监控 2: 语音完成 没有需要传的照片 接着传日常记录 :${htDailyRecord.id}")
        //没有需要传的照片 直接上传日常记录
        LogUtil.d("新日常记录监控 131行 上传日常记录 uploadAudioPhotoRecord :${htDailyRecord.id}")
        UploadHelper.uploadRecord(coroutineScope, htDailyRecord, UploadRecordResultCallback(coroutineScope, resultCallback))
    } else {
        // The false argument and the photo list go to uploadPhotoAndRecord, which is expected to
        // upload the record after the photos.
        LogUtil.d("2: 语音完成 接着传照片 :${needUploadPhotos.size}")
        LogUtil.d("照片上传监控 118行 uploadAudioPhotoRecord ")
        // 照片上传完成后的回调
        UploadHelper.uploadPhotoAndRecord(
            coroutineScope,
            htDailyRecord,
            needUploadPhotos,
            false,
            UploadTuCallback(resultCallback, coroutineScope)
        )
    }
}
