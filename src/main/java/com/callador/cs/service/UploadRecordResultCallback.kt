/*
 * On success, this starts UploadHelper.uploadStoreyUse in the stored scope and then reports true.
 * A false result never reaches the wrapped callback.
 */
package com.callador.cs.service

import kotlinx.coroutines.CoroutineScope

/**
 * 上传目标日常记录 的回调。
 */
class UploadRecordResultCallback(
    val coroutineScope: CoroutineScope, private val resultCallback: (result: Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            UploadHelper.uploadStoreyUse(coroutineScope)
            resultCallback.invoke(true)
        }
    }
}
