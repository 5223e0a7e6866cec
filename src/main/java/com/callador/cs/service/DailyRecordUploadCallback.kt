/*
 * Forwards an upload's success flag, paired with its daily record id, to
 * UploadExecutors.sendRecordUploadResult.
 */
package com.callador.cs.service

/**
 * 把日志上传结果交给 UploadExecutors 发送
 */
class DailyRecordUploadCallback(
    private val executors: UploadExecutors,
    private val dailyRecordId: String
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        executors.sendRecordUploadResult(dailyRecordId, success)
    }
}
