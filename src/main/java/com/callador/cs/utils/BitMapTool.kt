package com.callador.cs.utils

import android.graphics.Bitmap
import android.graphics.Matrix

object BitMapTool {

    /**
     * 缩放图片到指定宽高
     */
    fun zoomImage(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val matrix = Matrix()
        matrix.postScale(newWidth.toFloat() / bitmap.width, newHeight.toFloat() / bitmap.height)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
