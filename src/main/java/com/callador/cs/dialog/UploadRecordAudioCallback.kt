/*
 * Receives audio upload progress as a Pair of progress and completion flag, and hands each report
 * to a new UploadRecordAudioProgress on the main dispatcher. That object updates the loading popup
 * and resumes the waiting continuation when the upload is done.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtAudioUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 音频上传进度
 */
internal class UploadRecordAudioCallback(
    private val scope: CoroutineScope,
    private val loadingPop: ShareLoadingPop,
    private val startProgress:Int,
    private val continuation: Continuation<List<HtAudioUseCase>>,
    private val htAudioList: List<HtAudioUseCase>
) :(Pair<Int,Boolean>)->Unit{


    override fun invoke(progress: Pair<Int,Boolean>) {
        // Each report launches its own coroutine on Main instead of touching the popup on the
        // calling thread.
        scope.launch(Dispatchers.Main) {
            UploadRecordAudioProgress(loadingPop,progress, startProgress, continuation, htAudioList).invoke()
        }
    }

}
