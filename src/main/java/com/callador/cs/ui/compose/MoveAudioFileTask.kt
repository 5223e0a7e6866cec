/*
 * Moves one recovered record's audio file, passing the id to moveAudioFile.
 */
package com.callador.cs.ui.compose

import com.callador.csnet.bean.server.ServerAudioFileRecord

/**
 * 音频文件移动任务
 */
internal fun RecoverScreenVM.moveFileTask(
    record: ServerAudioFileRecord,
    id: Long
) {
    record.moveAudioFile(id)
}
