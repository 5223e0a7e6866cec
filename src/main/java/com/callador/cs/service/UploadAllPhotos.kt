/*
 * Runs one catch-up upload pass for the current user. Pending photos take priority, and tag-use
 * records are uploaded only when no photo is waiting. Each branch either calls resultCallback
 * directly or passes it, wrapped, to UploadHelper.
 */
package com.callador.cs.service

import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.TagManager
import kotlinx.coroutines.CoroutineScope

/**
 * 补充上传照片地址
 */
suspend fun uploadAllPhotos(
    scope: CoroutineScope,
    resultCallback: (success: Boolean) -> Unit,
    tagUseCoroutine: CoroutineScope
) {
    val fileNames =
        htPhotoAlbumDao.getAllNeedUploadData(AppExt.currentUid)?.map { it.fileName }
    if (!fileNames.isNullOrEmpty()) {
        LogUtil.d("照片上传监控 addAllPhotos 190行 $fileNames")
        //上传照片
        val photos = htPhotoAlbumDao.getPhotoAlbumByFileNames(fileNames)
        if (photos.isNullOrEmpty()) {
            resultCallback(true)
        } else {
            UploadHelper.uploadPhotos(scope, photos, true, LoggingResultCallback(resultCallback))
        }
    } else {
        LogUtil.d("本地照片都已上传 暂无待传的")
        //继续上传标签使用记录
        val uploadTaskList = TagManager.getAllNeedUploadTagUseList(scope)
        if (uploadTaskList.isNotEmpty()) {
            LogUtil.d("本地照片都已上传 补充上传 标签使用记录数量:${uploadTaskList.size}")
            // tagUseCoroutine goes only to the result handler and not to the upload itself.
            UploadHelper.uploadTagUse(scope, uploadTaskList, AllPhotosResultHandler(tagUseCoroutine, resultCallback))
        } else {
            resultCallback(true)
        }
    }
}
