package com.callador.cs.service

import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 定向上传日常记录任务
 */
class AddRecordTaskLambda(
    private val dailyRecordId: String,
    private val executors: UploadExecutors,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val dailyRecord = htDailyRecordDao.getHtDailyRecordById(dailyRecordId)
        // A missing record is skipped silently: no upload starts and DailyRecordUploadCallback is
        // never created, so no result is reported.
        if (dailyRecord != null) {
            LogUtil.d(dailyRecordId + " 定向 查询需要上传的日常记录数据:" + dailyRecord)
            LogUtil.d("新日常记录监控 119行 定向id 上传日常记录 addRecordTask :" + dailyRecordId)
            UploadHelper.uploadRecordHoleData(scope, dailyRecord, DailyRecordUploadCallback(executors,dailyRecordId))
        }
    }
}
