/*
 * Encodes the image at a caller-supplied file path and returns it to the JS callback, or replies
 * with code 400.
 */
package com.callador.cs.ui

import com.callador.cs.ktext.isValidateFile
import com.telderia.sdbridgekotlin.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * 用文件来获取图片
 */
fun H5Activity.fileImageHandler(
    scope: CoroutineScope,
    fileName: String?,
    callback: Callback,
    maxWidthRate : Int,
    maxHeightRate : Int,
    quality: Int
) {

    if (fileName != null && File(fileName).isValidateFile()) {
        // Encoding runs before the launch, on the caller's thread; a null result is sent as an
        // empty string.
        val map = backToJsMap(
            hashMapOf<String, Any>(
                "image" to (fileName.image2Base64(maxWidthRate = maxWidthRate,maxHeightRate = maxHeightRate,quality = quality) ?: "")
            )
        )
        scope.launch(Dispatchers.Main)  {
            fileImageResultCallback(
                callback,
                map
            )
        }
    } else {
        // This error reply skips the scope and runs on the caller's thread.
        callback.call(backToJsMap(code = 400, errorStr = "图片不存在"))
    }
}
