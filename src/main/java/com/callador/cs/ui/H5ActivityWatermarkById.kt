/*
 * Looks up watermark info for a photo id and answers H5 with it, or with a 400 error map.
 */
package com.callador.cs.ui

import com.telderia.sdbridgekotlin.Callback
import kotlinx.coroutines.CoroutineScope

/**
 * 按 [photoId] 读取水印信息（异步），id 为空或未获取到水印信息时回传 400 错误。
 */
internal suspend fun H5Activity.watermarkInfoById(
        scope: CoroutineScope,
        photoId: String?,
        callback: Callback
    ) {
        // The early return keeps a blank id from reaching getWatermarkInfoById, and each branch
        // calls the callback once.
        if (photoId.isNullOrBlank()) {
            callback.call(backToJsMap(code = 400, msg = "图片id为空"))
            return
        }

        val markInfo = getWatermarkInfoById(scope, photoId)
        if (markInfo.isNullOrBlank()) {
            callback.call(backToJsMap(code = 400, msg = "未获取到水印信息"))
        } else {
            callback.call(
                backToJsMap(
                    hashMapOf(
                        "watermarkInfo" to markInfo
                    )
                )
            )
        }
    }
