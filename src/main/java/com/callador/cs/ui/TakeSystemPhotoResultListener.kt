/*
 * Receives photos picked or taken through PictureSelector and returns their file paths to the web
 * page as imagePathList. A null or empty result yields code 400.
 */
package com.callador.cs.ui

import android.net.Uri
import android.os.Build
import com.blankj.utilcode.util.UriUtils
import com.telderia.sdbridgekotlin.Callback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

class TakeSystemPhotoResultListener(val callback: Callback, val activity: H5Activity) :
    OnResultCallbackListener<LocalMedia?> {

    override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
        if (!result.isNullOrEmpty()) {
            val imagePathList = result
                .filterNotNull()
                .map { media ->
                    val path = media.path ?: ""
                    // From API 29 the path is parsed as a Uri and resolved to a File; below that
                    // it is used directly. Unresolvable entries become empty strings, keeping one
                    // entry per non-null item.
                    val file = if (Build.VERSION.SDK_INT >= 29) {
                        UriUtils.uri2File(Uri.parse(path))
                    } else {
                        File(path)
                    }
                    file?.path ?: ""
                }
            callback.call(
                activity.backToJsMap(
                    hashMapOf("imagePathList" to imagePathList)
                )
            )
        } else {//未获取到
            callback.call(
                activity.backToJsMap(
                    code = 400,
                    msg = "未获取到数据"
                )
            )
        }
    }

    /**
     * Cancelling sends nothing back to the web page.
     */
    override fun onCancel() {
    }
}
