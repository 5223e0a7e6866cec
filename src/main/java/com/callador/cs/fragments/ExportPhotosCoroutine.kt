/*
 * Exports the chosen album photos one at a time. Each photo is given a watermark on the IO
 * dispatcher, inserted into the system gallery and counted. Progress updates and popup dismissal
 * are posted to the main thread.
 */
package com.callador.cs.fragments

import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.CsFileUtil
import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.exportPhotosCoroutine(selectedPhotoPaths: List<HtPhotoAlbum>, fragment: GalleryFragment) {
    val photoSize = selectedPhotoPaths.size
    var doneSize = 0
    val popup = fragment.showProgressLoadingPop("正在导出", photoSize) {
    }

    try {
        selectedPhotoPaths.forEach {
            val imageFile = withContext(Dispatchers.IO) {
                fragment.exportFileWithWater(this, it)
            }
            if (imageFile != null) {
                // 保存到相簿
                val result = CsFileUtil.insertImage(this, fragment.requireContext(), imageFile.path)
                if (result) {
                    doneSize++
                    launch(Dispatchers.Main) {
                        fragment.exportSetProgress(popup, Ref.IntRef().apply { element = doneSize })
                    }
                }
                // Completion runs only when every photo was inserted. A single failure keeps
                // doneSize below photoSize, so the success toast and the list refresh are skipped.
                if (doneSize == photoSize) {
                    LogUtil.d("导出相册 全部完成")
                    ToastUtils.showLong("导入系统相册成功")
                    AppExt.updateGalleryPageList()
                    launch(Dispatchers.Main) {
                        fragment.exportPopupDismiss1(popup)
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the scope can stop. Any other error shows a failure toast.
        if (e is CancellationException) throw e
        e.printStackTrace()
        ToastUtils.showLong("导出失败")
        launch(Dispatchers.Main) {// 协程返回主线程
            fragment.exportPopupDismiss2(popup)
        }
    } finally {
        // The finally branch posts a third dismissal call on every path, including after success
        // or failure.
        launch(Dispatchers.Main) {// 协程返回主线程
            fragment.exportPopupDismiss3(popup)
        }
    }
}
