/*
 * Downloads a network image while showing a progress popup, saves it to the album as JPEG, and
 * answers the JS caller with success or a 400 error. DownloadImageProgressListener updates the
 * same popup during the download.
 */
package com.callador.cs.ui

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Get
import com.callador.cs.dialog.ShareLoadingPop
import com.telderia.sdbridgekotlin.Callback
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 下载网络图片
 *
 * @param imageUrl 图片路径
 * @param callback 回调
 */
suspend fun H5Activity.downloadImage(scope: CoroutineScope, imageUrl: String, callback: Callback?) {
    //当图片下载时显示进度框
    val customPopup = ShareLoadingPop(this@downloadImage)
    //设置一些基础参数
    XPopup.Builder(customPopup.context)
        .dismissOnBackPressed(true).dismissOnTouchOutside(true)
        .asCustom(customPopup).show()
    var file: File? = null
    try {
        // Shows the waiting text before the first progress callback arrives.
        customPopup.post { customPopup.setProgressDetail(100, "正在生成，请耐心等待") }
        // Suspends until the download finishes.
        file = scope.Get<File>(imageUrl) {
            addDownloadListener(DownloadImageProgressListener(customPopup))
        }.await()
        //保存图片
        val bitmap = ImageUtils.getBitmap(file)
        // A null bitmap or a failed album save is turned into an exception, so it takes the same
        // failure reply.
        if (bitmap == null || ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) == null) {
            throw IllegalStateException("image not saved")
        }
        ToastUtils.showLong("图片下载完成")
        callback?.call(backToJsMap())
    } catch (e: Exception) {
        e.printStackTrace()
        callback?.call(backToJsMap(null, 400, null, "图片下载失败"))
    } finally {
        // Dismisses the popup on both the success path and the failure path.
        customPopup.dismiss()
    }
}
