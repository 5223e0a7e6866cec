/*
 * Passes a list of album photos to UploadHelper.dgUploadPhoto with 0 as the third argument. The
 * caller's callback is wrapped in UploadPhotosCallback together with the scope and the
 * needUploadTagUse flag.
 */
package com.callador.cs.service

import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 上传新单记录照片
 */
fun uploadPhotos(
    photoList: List<HtPhotoAlbum>,
    coroutineScope: CoroutineScope,
    needUploadTagUse: Boolean,
    resultCallback: (result: Boolean) -> Unit
) {

    LogUtil.d("上传日常记录监控 准备开始上传 photoList.size=" + photoList.size)
    // The list is passed on as it is, with no filtering or copying before the upload.
    val list = photoList
    // 第四个参数使用默认值
    UploadHelper.dgUploadPhoto(coroutineScope, list, 0, resultCallback = UploadPhotosCallback(coroutineScope, needUploadTagUse, resultCallback))

}
