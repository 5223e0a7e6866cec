package com.callador.cs.service

import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LogUtil

/**
 * 下载已上传的日常记录或表单的word, 完成后由 UpDownRepository 发送 "WORD_DOWNLOAD_STATUS" 广播
 */
internal suspend fun DownloadWordInner(id: String) {
    val serverId = htDailyRecordDao.getHtDailyRecordById(id)?.serverId
        ?: htFormRecordDao.getHtFormRecordById(id)?.serverId
    if (serverId == null) {
        LogUtil.d("下载word 还没有上传到服务器 id=$id")
        return
    }
    UpDownRepository().downloadFileWithUrl(serverId)
}
