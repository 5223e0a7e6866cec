/*
 * Stores one recovered server audio record in the local audio table through addIgnore, then logs
 * success.
 */
package com.callador.cs.ui.compose

import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.ktext.toClientData
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerAudioFileRecord

/**
 * 添加音频数据库任务
 */
internal suspend fun addAudioDbTask(
    record: ServerAudioFileRecord,
    id: Long
) {
    // 添加到数据库
    htAudioUseCaseDao.addIgnore(record.toClientData())
    // The id is used only in this log.
    LogUtil.d("[数据恢复] 语音表：增加数据成功 $id")
}
