/*
 * Applies one photo progress report: shows the reported progress shifted by startProgress, and
 * resumes the waiting continuation with the photo list once the flag is true.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.utils.LogUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 图片上传进度
 */
internal class UploadRecordPhotoProgress(
    private val loadingPop: ShareLoadingPop,
    private val progress: Pair<Int,Boolean>,
    private val startProgress:Int,
    private val continuation: Continuation<List<HtPhotoAlbum>>,
    private val htPhotoList: List<HtPhotoAlbum>
) {
    operator fun invoke() {
        // For example, startProgress 20 and a report of 40 shows 60.
        loadingPop.setProgress(progress.first + startProgress)
        if (progress.second) {
            // A continuation may be resumed only once, so only one report may carry true.
            continuation.resume(htPhotoList)
            // Logs the number of photos handed back.
            LogUtil.d("流转 当前成功的照片数量:${htPhotoList.size}")
        }
    }

}
