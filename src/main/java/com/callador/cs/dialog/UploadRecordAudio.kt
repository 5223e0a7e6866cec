/*
 * Uploads audio records through UploadHelper and turns its progress callback into a result for a
 * suspended caller, updating the loading popup on the main thread as reports arrive.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.service.UploadHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 音频上传
 *
 * */
internal suspend fun CoroutineScope.uploadAudioTask(
    htAudioList: List<HtAudioUseCase>,
    loadingPop: ShareLoadingPop,
    startProgress: Int,
    continuation: Continuation<List<HtAudioUseCase>>
) {
    loadingPop.apply {
        UploadHelper.dgUploadDailyRecordAudioForCirculation(this@uploadAudioTask,
            htAudioList,
            0) {
            //主线程
            launch(Dispatchers.Main) {
                //上传进度显示到弹窗
                loadingPop.setProgress(startProgress + it.first)
                // The shown value is startProgress plus the report, e.g. 40 + 30 = 70; only a
                // report flagged complete resumes the caller, which otherwise stays suspended.
                if (it.second) {
                    continuation.resume(htAudioList) //上传成功
                }
            }
        }
    }
}
