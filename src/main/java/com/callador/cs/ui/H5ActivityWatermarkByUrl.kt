/*
 * Looks up watermark info for an image URL through getWatermarkInfoByPath and answers H5 with it,
 * or with a 400 error map.
 */
package com.callador.cs.ui

import com.telderia.sdbridgekotlin.Callback
import kotlinx.coroutines.CoroutineScope

/**
 * 按图片 [url] 读取水印信息（异步），url 为空或未获取到水印信息时回传 400 错误。
 */
internal suspend fun H5Activity.watermarkInfoByUrl(
        scope: CoroutineScope,
        url: String?,
        callback: Callback
    ) {
        if (url.isNullOrBlank()) {
            callback.call(backToJsMap(code = 400, msg = "图片url为空"))
            return
        }

        val markInfo = getWatermarkInfoByPath(scope, url)
        // Null, empty and whitespace-only results count as missing, so both failure branches reply
        // with code 400 and differ only in their message.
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
