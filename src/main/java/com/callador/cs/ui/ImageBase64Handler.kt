/*
 * Encodes the image named by str with the given size rates and quality, then posts the wrapped map
 * to the JS callback on the main dispatcher.
 */
package com.callador.cs.ui

import com.telderia.sdbridgekotlin.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * image Base64
 */
fun H5Activity.imageBase64Handler(
    scope: CoroutineScope,
    str: String,
    maxWidthRate : Int,
    maxHeightRate : Int,
    quality: Int,
    callback: Callback
) {
    // A null encoding result is sent as an empty image string.
    val map = backToJsMap(
        hashMapOf<String, Any>(
            "image" to (str.image2Base64(maxWidthRate = maxWidthRate, maxHeightRate = maxHeightRate, quality = quality) ?: "")
        )
    )
    scope.launch(Dispatchers.Main) {
        imageResultCallback(
            callback,
            map
        )
    }
}
