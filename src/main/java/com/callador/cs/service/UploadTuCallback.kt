/*
 * Wraps a callback so that, on true, it forwards true and then starts the storey-use upload, while
 * false is ignored.
 */
package com.callador.cs.service

import kotlinx.coroutines.CoroutineScope

internal class UploadTuCallback(
    private val resultCallback: (Boolean) -> Unit,
    private val coroutineScope: CoroutineScope
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            resultCallback.invoke(true)
            UploadHelper.uploadStoreyUse(coroutineScope)
        }
    }
}
