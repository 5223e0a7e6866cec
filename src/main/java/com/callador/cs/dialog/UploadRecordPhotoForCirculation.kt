/*
 * Starts uploading the photo list from index 0 through UploadHelper. The callback it passes holds
 * the scope, loading popup, num, continuation and the same list.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.service.UploadHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun uploadRecordPhotoForCirculation(scope: CoroutineScope, htPhotoList: List<HtPhotoAlbum>, loadingPop: ShareLoadingPop,
                                            num:Int, continuation: Continuation<List<HtPhotoAlbum>>) {
    UploadHelper.dgUploadDailyRecordPhotosForCirculation(scope, htPhotoList,0, UploadRecordPhotoCallback(scope, loadingPop, num, continuation, htPhotoList))
}
