package com.callador.cs.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/**
 * 拍照/导入照片的缩放与压缩
 */
object CsPhotoUtil {

    /**
     * 按清晰度缩放照片: photo_high 最长边 1920, 其余 1280
     */
    fun scalePhoto(file: File, level: String?): Bitmap? {
        val maxSide = if (level == "photo_high") 1920 else 1280
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        var sample = 1
        while (maxOf(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) sample *= 2
        val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val scale = maxSide.toFloat() / maxOf(bitmap.width, bitmap.height)
        if (scale >= 1f) return bitmap
        return ImageUtils.scale(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    /**
     * 重新编码后照片没有 exif, 从原文件复制
     */
    fun copyExif(src: File, dst: File) {
        try {
            val srcExif = ExifInterface(src.path)
            val dstExif = ExifInterface(dst.path)
            EXIF_TAGS.forEach { tag -> srcExif.getAttribute(tag)?.let { dstExif.setAttribute(tag, it) } }
            dstExif.saveAttributes()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun compressByQuality(bitmap: Bitmap, maxByteSize: Long, recycle: Boolean): ByteArray =
        ImageUtils.compressByQuality(bitmap, maxByteSize, recycle)

    fun compressByQualityAndSave(bitmap: Bitmap, maxByteSize: Long, destFile: File, recycle: Boolean): Boolean =
        FileIOUtils.writeFileFromBytesByStream(destFile, compressByQuality(bitmap, maxByteSize, recycle))

    private val EXIF_TAGS = listOf(
        ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
        ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
        ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_ALTITUDE,
        ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
        ExifInterface.TAG_USER_COMMENT, ExifInterface.TAG_IMAGE_DESCRIPTION
    )
}
