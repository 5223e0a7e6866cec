/*
 * Uploads each audio item in list order, sending along the text content of the record detail
 * linked to that audio. When a non-empty server URL comes back, the audio's serverUrl is set and
 * resultCallback receives the audio, the URL and a running success count.
 */
package com.callador.cs.service

import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.nameToAudioPath
import java.io.File

/**
 * 日常记录流转上传音频
 */
suspend fun uploadDailyRecordAudioForCirculation(
    audioList: List<HtAudioUseCase>,
    resultCallback: (Triple<HtAudioUseCase, String, Int>) -> Unit
) {
    // Counts only successful uploads. With three audios where the second fails, the callback
    // receives 1 and then 2.
    var index = 0
    audioList.forEach { audio ->
        val detail = htDailyRecordDetailDao.getDetailByAudio(audio.id)
        // Null when no detail is linked to the audio, and the upload is then sent without content.
        val content = detail?.content
        LogUtil.d("日常记录流转 准备上传  音频文件数据:${audio} ")
        val result = UpDownRepository().uploadDailyRecordAudio(
            htUseCase = audio,
            file = File(audio.fileName.nameToAudioPath()),
            content = content
        )
        LogUtil.d("日常记录流转  上传音频结果  $result ")

        if (!result.isNullOrEmpty()) {
            audio.serverUrl = result
            index += 1
            LogUtil.d("日常记录流转  上传音频文件成功  更新本地库:${result} ")
            resultCallback(Triple(audio, result, index))
        }
    }
}
