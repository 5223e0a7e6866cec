/*
 * Launches DownloadWordInner for the id on the IO dispatcher in the caller's scope, returning
 * without waiting.
 */
package com.callador.cs.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 下载word任务
 */
class DownloadWordLambda(
    private val id: String,
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        scope.launch(Dispatchers.IO) {
            DownloadWordInner(id)
        }

    }
}
