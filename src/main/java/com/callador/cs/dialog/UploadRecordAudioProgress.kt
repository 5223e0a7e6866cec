/*
 * Applies one audio progress report: shows the reported progress shifted by startProgress, and
 * resumes the waiting continuation with the audio list once the flag is true.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtAudioUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 音频上传进度
 */
internal class UploadRecordAudioProgress(
    private val loadingPop: ShareLoadingPop,
    private val progress: Pair<Int,Boolean>,
    private val startProgress:Int,
    private val continuation: Continuation<List<HtAudioUseCase>>,
    private val htAudioList: List<HtAudioUseCase>
) {
    operator fun invoke() {
        // For example, startProgress 50 and a report of 30 shows 80.
        loadingPop.setProgress(progress.first + startProgress)
        if (progress.second) {
            // A continuation may be resumed only once, so only one report may carry true.
            continuation.resume(htAudioList)
        }
    }
}
