/*
 * Uploads photo album entries through UploadHelper, showing progress on the loading popup from the
 * main thread and resuming the waiting caller with the same list once completion is reported.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.service.UploadHelper
import com.callador.cs.utils.LogUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 图片上传
 *
 * */
internal suspend fun CoroutineScope.uploadPhotoTask(
    htPhotoList: List<HtPhotoAlbum>,
    loadingPop: ShareLoadingPop,
    startProgress: Int,
    continuation: Continuation<List<HtPhotoAlbum>>
) {
    loadingPop.apply {
        UploadHelper.dgUploadDailyRecordPhotosForCirculation(this@uploadPhotoTask,
            htPhotoList,
            0) {
            //主线程
            launch(Dispatchers.Main) {
                //上传进度显示到弹窗
                loadingPop.setProgress(startProgress + it.first)

                // Only a completed report resumes the caller; the shown progress is startProgress
                // plus the report, e.g. 20 + 50 = 70.
                if (it.second) {
                    continuation.resume(htPhotoList) //上传成功
                    LogUtil.d("流转 当前成功的照片数量:${htPhotoList.size}")
                }
            }
        }
    }
}
