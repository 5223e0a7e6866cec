package com.callador.cs.service

import kotlinx.coroutines.CoroutineScope

/**
 * 照片全部上传后 再补充上传标签使用记录和楼层使用记录, 结果交给 resultCallback
 */
internal class UploadPhotosCallback(
    private val coroutineScope: CoroutineScope,
    private val needUploadTagUse: Boolean,
    private val resultCallback: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            UploadHelper.uploadTu(coroutineScope, needUploadTagUse, resultCallback)
        } else {
            resultCallback.invoke(false)
        }
    }
}
