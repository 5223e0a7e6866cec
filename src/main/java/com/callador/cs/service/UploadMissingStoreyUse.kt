/*
 * Fetches storey-use records still needing upload and, only when some exist, hands them to
 * UploadHelper.uploadStoreyUse with a logging wrapper. On an empty list the callback is never
 * called.
 */
package com.callador.cs.service

import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import unnamed.StoreyManager

// 检查补充楼层记录上传
internal suspend fun uploadMissingStoreyUse(
    coroutineScope: CoroutineScope,
    resultCallback: (Boolean) -> Unit
) {
    //检查 补充 楼层使用记录上传
    val pictureUseData =
        StoreyManager.getAllNeedUploadStoreyUseList(coroutineScope)
    if (pictureUseData.isNotEmpty()) {//如果本地有数据 需要上传 楼层使用记录
        LogUtil.d("本地照片都已上传 补充上传 楼层使用记录数量:${pictureUseData.size}")
        UploadHelper.uploadStoreyUse(
            coroutineScope,
            pictureUseData,
            LoggingResultCallback(resultCallback)
        )
    }
}
