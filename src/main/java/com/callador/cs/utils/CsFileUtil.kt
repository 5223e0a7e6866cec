/*
 * Copies a local image file into the shared MediaStore images collection. insertImage checks that
 * the file exists, builds the metadata row and inserts it. It then streams the bytes into the
 * returned Uri through copyFile and copyFileWithStream, and on API 29+ clears the pending flag
 * afterwards. The work runs on the IO dispatcher inside the given scope, while the caller suspends
 * until a result is resumed.
 */
package com.callador.cs.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CsFileUtil {
    /**
     * @param filePath 文件路径（单张图片）
     * @return true-成功 false-失败
     */
    suspend fun insertImage(scope: CoroutineScope, context: Context, filePath: String): Boolean {
        // The caller stays suspended until one of the resume calls below runs. The missing-file
        // and failed-insert paths resume with false.
        return suspendCoroutine { c ->
            scope.launch(Dispatchers.IO) {
                if (!checkFile(filePath)) {
                    c.resume(false)
                    return@launch
                }
                val contentResolver = context.applicationContext.contentResolver
                // API 29+ targets the primary external volume explicitly, where RELATIVE_PATH and
                // IS_PENDING are supported.
                val url = if (Build.VERSION.SDK_INT >= 29) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                val values = ContentValues()
                val file = File(filePath)
                // insert file name
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.nameWithoutExtension + System.currentTimeMillis())
                values.put(MediaStore.Images.Media.MIME_TYPE, getPhotoMimeType(filePath))
                // modify file time
                val nowTime = System.currentTimeMillis() / DateUtils.SECOND_IN_MILLIS
                values.put(MediaStore.Images.Media.DATE_ADDED, nowTime)
                values.put(MediaStore.Images.Media.DATE_MODIFIED, nowTime)
                if (Build.VERSION.SDK_INT >= 29) {
                    // 存放文件目录
                    val directory: String = (Environment.DIRECTORY_PICTURES + File.separator +
                            "callador" + File.separator)
                    // Files are placed under Pictures/callador/ on shared storage.
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, directory)
                    // 设置文件处于待加工状态，可理解为加锁
                    values.put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                // A null Uri means the row was not created, and the elvis branch then resumes with
                // false.
                val uri: Uri? = contentResolver.insert(url, values)
                uri?.let {
                    val result = copyFile(contentResolver, filePath, uri)
                    if (Build.VERSION.SDK_INT >= 29) {
                        // 处理完成，并解锁文件
                        values.clear()
                        values.put(MediaStore.Images.Media.IS_PENDING, 0)
                        // Clearing the values first means only IS_PENDING is updated, which makes
                        // the image visible to other apps. This runs even if the copy failed.
                        contentResolver.update(uri, values, null, null)
                    }
                    LogUtil.d("当前照片:$filePath 导入结果:$result")
                    c.resume(result)
                } ?: c.resume(false)
            }
        }
    }

    /**
     * Opens the MediaStore output stream and the source file input, then delegates the byte copy.
     * Returns false if the stream cannot be opened, the source no longer exists, or any exception
     * is thrown.
     */
    private fun copyFile(contentResolver: ContentResolver, sourceFilePath: String, insertUri: Uri): Boolean {
        var result = false
        var outputStream: OutputStream? = null
        var inputStream: InputStream? = null

        try {
            outputStream = contentResolver.openOutputStream(insertUri)
            if (outputStream != null) {
                val file = File(sourceFilePath)
                if (file.exists()) {
                    inputStream = FileInputStream(file)
                    result = copyFileWithStream(outputStream, inputStream)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Copies in 2048-byte chunks until read returns -1, then flushes. Returns true only when the
     * loop finishes without an IOException, and both streams are closed before returning.
     */
    private fun copyFileWithStream(outputStream: OutputStream, inputStream: InputStream): Boolean {
        var result = false
        val buffer = ByteArray(2048)
        try {
            (inputStream).use { inputStream ->
                var byteRead: Int
                while (inputStream.read(buffer).also { byteRead = it } != -1) {
                    outputStream.write(buffer, 0, byteRead)
                }
                outputStream.flush()
            }
            result = true
        } catch (e: IOException) {
        } finally {
            /**
             * 关闭输入流与输出流
             */
            try {
                outputStream.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    private fun checkFile(filePath: String): Boolean {
        // 判断文件是否存在
        val fileIsExist = File(filePath).exists()
        LogUtil.d("${if (fileIsExist) "文件已存在" else "文件不存在"}, path = $filePath")
        return fileIsExist
    }

    private fun getPhotoMimeType(path: String): String {
        // Matches on the suffix without the dot and ignores case, e.g. "A.PNG" gives image/png.
        // Any unknown extension is labelled image/jpeg.
        val lowerPath = path.toLowerCase()
        return when {
            lowerPath.endsWith("jpg") or lowerPath.endsWith("jpeg") -> {
                "image/jpeg"
            }

            lowerPath.endsWith("png") -> {
                "image/png"
            }

            lowerPath.endsWith("gif") -> {
                "image/gif"
            }

            else -> {
                "image/jpeg"
            }
        }
    }
}
