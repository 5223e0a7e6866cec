/*
 * Only when the upload result is true does this upload storey use and then pass true on to the
 * wrapped callback.
 */
package com.callador.cs.service

import kotlinx.coroutines.CoroutineScope

class TagUploadCallback(
    private val coroutineScope: CoroutineScope,
    private val resultCallback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            UploadHelper.uploadStoreyUse(coroutineScope)
            resultCallback.invoke(true)
        }
    }
}
