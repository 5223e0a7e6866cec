package com.callador.cs.ui

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/**
 * 把图片文件转成 base64（不带 data: 前缀）给 H5：宽高按原图的百分比缩小（maxWidthRate、maxHeightRate，
 * 不在 1..99 时不缩），quality 为 jpeg 质量。文件读不出图片时为 null。
 */
internal fun String.image2Base64(maxWidthRate: Int, maxHeightRate: Int, quality: Int): String? {
    if (!File(this).isFile) return null
    val bitmap = ImageUtils.getBitmap(this) ?: return null
    val width = if (maxWidthRate in 1..99) bitmap.width * maxWidthRate / 100 else bitmap.width
    val height = if (maxHeightRate in 1..99) bitmap.height * maxHeightRate / 100 else bitmap.height
    val scaled = if (width != bitmap.width || height != bitmap.height) {
        ImageUtils.scale(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
    } else bitmap
    return EncodeUtils.base64Encode2String(ImageUtils.compressByQuality(scaled, quality.coerceIn(0, 100), true))
}
