/*
 * Shows upload progress on the loading popup, shifted by startProgress: a report of 30 with a
 * start of 50 shows 80. Once the pair's flag reports completion, it resumes the waiting coroutine
 * with the audio list.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtAudioUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal fun reportUploadProgress(
    loadingPop: ShareLoadingPop,
    progressPair: Pair<Int, Boolean>,
    startProgress: Int,
    continuation: Continuation<List<HtAudioUseCase>>,
    htAudioList: List<HtAudioUseCase>
) {
    loadingPop.setProgress(progressPair.first + startProgress)
    //上传完成
    if (progressPair.second) {
        //返回上传后的音频列表
        continuation.resume(htAudioList)
    }
}
