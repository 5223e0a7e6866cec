/*
 * Hands one daily record to UploadHelper.uploadRecord. The caller's callback is wrapped so that a
 * successful upload first starts the storey-use upload and then reports true.
 */
package com.callador.cs.service

import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.CoroutineScope

suspend fun uploadPhotoAndRecord(
    coroutineScope: CoroutineScope,
    htDailyRecord: HtDailyRecord, resultCallback: (result: Boolean) -> Unit
) {
    LogUtil.d("新日常记录监控 161行 上传日常记录 uploadPhotoAndRecord :${htDailyRecord.id}")
    // The result reaches resultCallback only through the UploadRecordResultCallback wrapper.
    UploadHelper.uploadRecord(coroutineScope, htDailyRecord, UploadRecordResultCallback(coroutineScope, resultCallback))
}
