/*
 * Saves an image that is already on local storage to the photo album, then reports success or a
 * 400 error to the web page's callback.
 */
package com.callador.cs.ui

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.beans.CsUrls
import com.telderia.sdbridgekotlin.Callback
import java.io.File

fun H5Activity.downloadLocalImage(imageUrl: String, callback: Callback?) {
    try {
        // CsUrls maps the given URL to a local path; any exception from loading or saving goes to
        // the failure reply.
        val file = File(CsUrls.getCustomerWeixinPic(imageUrl))
        val bitmap = ImageUtils.getBitmap(file)
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
        ToastUtils.showLong("图片下载完成")
        callback?.call(backToJsMap())
    } catch (e: Exception) {
        e.printStackTrace()
        callback?.call(backToJsMap(null, 400, null, "图片下载失败"))
    }
}
