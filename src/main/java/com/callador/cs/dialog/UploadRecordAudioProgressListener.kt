/*
 * Serves as the upload progress callback: each (progress, done) pair is passed to
 * reportUploadProgress in a new coroutine on the main dispatcher of the given scope. The popup
 * updates and the final resume of the waiting coroutine therefore run on the main thread, and the
 * caller never waits for them.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtAudioUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UploadRecordAudioProgressListener(
    private val scope: CoroutineScope,
    private val loadingPop: ShareLoadingPop,
    private val startProgress: Int,
    private val continuation: Continuation<List<HtAudioUseCase>>,
    private val htAudioList: List<HtAudioUseCase>
) : (Pair<Int, Boolean>) -> Unit {
    override fun invoke(progressPair: Pair<Int, Boolean>) {
        scope.launch(Dispatchers.Main) {
            reportUploadProgress(
                loadingPop,
                progressPair,
                startProgress,
                continuation,
                htAudioList
            )
        }
    }
}
