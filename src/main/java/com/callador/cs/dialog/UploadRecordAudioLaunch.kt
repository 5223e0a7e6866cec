/*
 * Starts the audio upload by pairing a progress callback with UploadHelper. The callback holds the
 * same popup, offset, continuation and list, so UploadHelper's reports move the popup and, on
 * completion, resume the caller's continuation.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.service.UploadHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 音频上传
 */
internal class UploadRecordAudioLaunch(
    private val htAudioList: List<HtAudioUseCase>,
    private val loadingPop: ShareLoadingPop,
    private val startProgress:Int,
    private val continuation: Continuation<List<HtAudioUseCase>>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val task = UploadRecordAudioCallback(scope, loadingPop, startProgress, continuation, htAudioList)
        UploadHelper.dgUploadDailyRecordAudioForCirculation(scope,htAudioList, 0, task)
    }
}
