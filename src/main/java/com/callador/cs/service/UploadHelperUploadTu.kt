/*
 * Runs after photos are uploaded and the local database is updated: it may upload pending tag-use
 * records first, then always uploads storey-use data. The caller's callback receives true on every
 * path, even when the tag-use upload fails.
 */
package com.callador.cs.service

import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.TagManager
import kotlinx.coroutines.CoroutineScope

internal suspend fun uploadTuBody(
    needUploadTagUse: Boolean,
    scope: CoroutineScope,
    resultCallback: ((Boolean) -> Unit)
) {
    LogUtil.d("418 准备上传的照片 数据 已同步更新本地dbok")
    // Without tag-use upload, go straight to the storey-use upload and report success.
    if (!needUploadTagUse) {//不需要上传标签使用记录 直接上传楼层使用信息
        UploadHelper.uploadStoreyUse(scope)
        resultCallback.invoke(true)
        return
    }
    val needUploadTagUseList = TagManager.getAllNeedUploadTagUseList(scope)
    if (needUploadTagUseList.isNotEmpty()) {
        LogUtil.d("上传完照片后 补充上传 标签使用记录数量:" + needUploadTagUseList.size)
        // The storey-use upload is deferred into this callback, so it runs only after the tag-use
        // upload finishes.
        UploadHelper.uploadTagUse(scope, needUploadTagUseList, uploadTuCallback(resultCallback, scope))
    } else {
        LogUtil.d("上传完照片后 暂无需要补充上传的标签使用记录")
        UploadHelper.uploadStoreyUse(scope)
        resultCallback.invoke(true)
    }
}

private fun uploadTuCallback(
    resultCallback: ((Boolean) -> Unit),
    scope: CoroutineScope
): ((Boolean) -> Unit) {
    // The result flag only changes the log message, so the callback is always invoked with true.
    return {
        val msg = if (it) "补充上传 标签使用记录完成" else "补充上传 标签使用记录异常 或者 超过最大次数"
        LogUtil.d(msg)
        UploadHelper.uploadStoreyUse(scope)
        resultCallback.invoke(true)
    }
}
