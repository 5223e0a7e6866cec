/*
 * File helpers that soft-delete a photo's album record, read GPS coordinates and capture time from
 * EXIF, and parse EXIF rational coordinates. getFileLocation passes each coordinate string through
 * transferFileLatLong and flips its sign from the matching reference tag. getTakePhotoTime falls
 * back to the file's last-modified time when EXIF has no date. deleteIncludeWatermark launches its
 * work in the given scope and resumes the suspended caller with the outcome.
 */
package com.callador.cs.ktext

import androidx.exifinterface.media.ExifInterface
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.callador.cs.beans.LocateInfo
import com.callador.cs.db.htPhotoAlbumDao
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * @Description: file扩展
 */


/**
 * 异步删除文件包括它的水印图片, 删除成功刷新ui
 */
suspend fun File.deleteIncludeWatermark(scope: CoroutineScope): Boolean =
    suspendCoroutine { continuation ->
        scope.launch {
            try {
                // A file with no album record under its name resumes false without touching the
                // database.
                val photoAlbum = htPhotoAlbumDao.getPhotoAlbumByFileName(name) ?: run {
                    continuation.resume(false)
                    return@launch
                }
                // Deletion marks the record with a flag and a fresh timestamp rather than removing
                // the row.
                photoAlbum.delFlag = true
                photoAlbum.lastUpdateTime = System.currentTimeMillis()
                htPhotoAlbumDao.update(photoAlbum)
                // The gallery list refreshes only after the update returns; any exception resumes
                // false instead.
                AppExt.updateGalleryPageList()
                continuation.resume(true)
            }catch (e: Exception){
                e.printStackTrace()
                continuation.resume(false)
            }
        }

    }

fun File.getFileLocation(): LocateInfo? {
    try {
        // 读取GPS经纬度
        val exifInterface = ExifInterface(path)
        val lat = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
        val lng = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
        val area = exifInterface.getAttribute(ExifInterface.TAG_GPS_AREA_INFORMATION)
        val speed = exifInterface.getAttribute(ExifInterface.TAG_GPS_SPEED)
        val track = exifInterface.getAttribute(ExifInterface.TAG_GPS_TRACK)
        val versionId = exifInterface.getAttribute(ExifInterface.TAG_GPS_VERSION_ID)
        // Latitude and longitude must both be present and non-empty, otherwise the function falls
        // through to null.
        lat?.takeIf { it.isNotEmpty() }?.run {
            lng?.takeIf { it.isNotEmpty() }?.run {
                // South latitudes and west longitudes become negative, e.g. 30.5 with reference S
                // yields -30.5.
                val dslat = transferFileLatLong(lat.toString()).let {
                    if (exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF).equals("S", true)) -it else it
                }
                val dslng = transferFileLatLong(lng.toString()).let {
                    if (exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF).equals("W", true)) -it else it
                }
                return LocateInfo().apply {
                    latitude = dslat
                    longitude = dslng
                }
            }
        }


    } catch (t: Throwable) {
        // 读取失败时不返回位置
    }
    return null
}

/**
 * Sums EXIF degree, minute and second rationals, dividing each numerator by its denominator and by
 * 60 to the power of its index, e.g. "30/1,15/1,0/1" gives 30 + 15/60 + 0 = 30.25. Input without a
 * comma returns 0.0, parts without exactly one slash are skipped, and a parse error keeps the sum
 * reached so far.
 */
fun transferFileLatLong(latOrLong: String): Double {
    var value = 0.0
    try {
        if (latOrLong.contains(",")) {
            val values = latOrLong.split(",")
            if (values.isNotEmpty()) {
                values.forEachIndexed { index, s ->
                    if (s.contains("/")) {
                        val part = s.split("/")
                        if (part.isNotEmpty() && part.size == 2) {
                            value += (part[0].toDouble() / part[1].toDouble()) / 60.0.pow(index)
                        }
                    }
                }
            }
        }
    } catch (t: Throwable) {
        t.printStackTrace()
    }
    return value
}

/**
 * True only for a non-null file that exists and is a regular file, not a directory.
 */
fun File?.isValidateFile(): Boolean {
    return this != null && exists() && isFile
}

/**
 * Returns the EXIF time in millis, the last-modified time when EXIF has none and the flag allows
 * it, or null for a missing file.
 */
fun getTakePhotoTime(f: File, replaceByLastModifyTimeIfNotExist: Boolean = true): Long? {
    if (!f.exists()) return null
    // An unreadable EXIF block is treated the same as a missing date.
    val value = try {
        // The capture time (TAG_DATETIME_ORIGINAL) wins over the modification time (TAG_DATETIME).
        ExifInterface(f).run {
            getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)?.takeIf { it.isNotBlank() } ?: getAttribute(ExifInterface.TAG_DATETIME)
        }
    } catch (e: Exception) {
        null
    }
    // Dashes become colons so that dash-separated dates still parse with the EXIF colon pattern.
    return if (value.isNullOrBlank()) {
        if (replaceByLastModifyTimeIfNotExist) {
            FileUtils.getFileLastModified(f)
        } else null
    } else TimeUtils.string2Millis(
        value.replace("-", ":"),
        "yyyy:MM:dd HH:mm:ss"
    )
}

fun String.toFile() = File(this)
