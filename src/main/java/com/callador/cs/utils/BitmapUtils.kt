package com.callador.cs.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ImageUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object BitmapUtils {

    /**
     * 压缩图片(jpg, 质量 80)保存到 path, 成功返回 true
     */
    fun compress(bitmap: Bitmap?, path: String): Boolean {
        if (bitmap == null) return false
        return ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, 80)
    }

    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        return ImageUtils.bitmap2Bytes(bmp, Bitmap.CompressFormat.JPEG, 100).also {
            if (needRecycle && !bmp.isRecycled) bmp.recycle()
        }
    }

    /**
     * 生成二维码图片
     */
    fun createSingleQRCode(url: String, width: Int, height: Int): Bitmap {
        val matrix = QRCodeWriter().encode(
            url, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1)
        )
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    fun getBitmapFormDrawable(context: Context, drawable: Drawable): Bitmap = ImageUtils.drawable2Bitmap(drawable)

    /**
     * 保存为 png
     */
    fun saveBitmap(path: String, bitmap: Bitmap): Boolean = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG)
}
