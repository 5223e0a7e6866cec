/*
 * Finds the current user's storey-use records that have no server data and uploads them in one
 * batch, discarding the result.
 */
package com.callador.cs.service

import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 补充上传楼层使用记录
 */
suspend fun uploadAllStoreyUse(
    scope: CoroutineScope
) {
    val uploadTaskList =
        htStoreyUseCaseDao.getNoServerDataList(AppExt.currentUid.toString())
    // A null or empty list means nothing is uploaded.
    if (uploadTaskList.isNullOrEmpty()) return
    LogUtil.d("补充上传标签使用记录 有数据直接上传: 数量${uploadTaskList.size}")
    UploadHelper.uploadStoreyUse(scope, uploadTaskList, AddAllStoreyUseCallback)
}
