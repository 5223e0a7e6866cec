/*
 * Adapts a Boolean result: on true it launches uploadMissingStoreyUse in the given scope, and on
 * false it does nothing, so resultCallback never fires.
 */
package com.callador.cs.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AllPhotosResultHandler(
    private val coroutineScope: CoroutineScope,
    private val resultCallback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isCorrect: Boolean) {
        if (isCorrect) {
            coroutineScope.launch {
                uploadMissingStoreyUse(this, resultCallback)
            }
        }
    }
}
