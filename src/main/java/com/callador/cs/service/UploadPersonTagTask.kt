/*
 * Fetches the current user's person tags that are awaiting upload and uploads them in one batch.
 * The result is discarded through AddAllStoreyUseCallback.
 */
package com.callador.cs.service

import com.callador.cs.db.htTagInfoDao
import com.callador.cs.ktext.AppExt
import kotlinx.coroutines.CoroutineScope

/**
 * 补充上传个人标签记录
 */
suspend fun uploadPersonTagTask(
    scope: CoroutineScope
) {
    val uploadTaskList =
        htTagInfoDao.getAllPersonNeedUploadData("3", AppExt.currentUid.toString())
    if (uploadTaskList.isNullOrEmpty()) return
    UploadHelper.uploadPersonTags(scope, uploadTaskList, AddAllStoreyUseCallback)
}
