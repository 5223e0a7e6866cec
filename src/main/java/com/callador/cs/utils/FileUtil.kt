/*
 * Saves downloaded HTTP bodies and bitmaps either to the app's private files directory or to the
 * shared Pictures collection through MediaStore, with a direct file path used below Android 10.
 * The suspend functions do all stream work on the IO dispatcher and switch to the Main dispatcher
 * only to call listener and success callbacks. The streaming copies read 1024-byte chunks and
 * close both streams in a finally block. MediaStore rows inserted with IS_PENDING 1 are set back
 * to 0 once the bytes are written. The object also reports free space on the first app-specific
 * external directory.
 */
package com.callador.cs.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import com.callador.cs.ChenShouApplication
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

object FileUtil {
    /**
     * 图片路径
     */
    private fun getPicturesPath(appFileName: String): String {
        // The separator is appended here, so "a.png" becomes the public Pictures directory path
        // followed by "/a.png".
        val dir = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}${File.separatorChar}"
        return dir + appFileName
    }

    /**
     * 接受服务端的流并拼接成文件
     */
    suspend fun saveFile(response: ResponseBody, name: String, listener: OnDownloadListener? = null): String =
        withContext(Dispatchers.IO) {
            val `is` = response.byteStream()
            // OkHttp returns -1 here when the body length is unknown, and that value is used
            // directly as the divisor for progress.
            val total = response.contentLength()
            val path = "${ChenShouApplication.instance.filesDir.absolutePath}/$name"
            val file = File(path)
            // A file left over from an earlier download with the same name is removed before
            // writing starts.
            if (file.exists()) {
                file.delete()
            }
            // The name may contain subdirectories, so missing parent folders are created before
            // the stream is opened.
            val parentFile = file.parentFile
            if (parentFile?.exists() == false) {
                parentFile.mkdirs()
            }

            // 开始写
            val fos = FileOutputStream(file)
            // sum_all counts every byte written, while sum only counts bytes since the last
            // progress report.
            var sum_all = 0 // 总的累加值
            try {
                val bytes = ByteArray(1024)
                var sum = 0
                var len: Int
                var last = System.currentTimeMillis()
                var now: Long
                while ((`is`.read(bytes).also { len = it }) != -1) {
                    fos.write(bytes, 0, len)
                    sum_all += len
                    now = System.currentTimeMillis()
                    // Chunks are batched so that progress is reported at most about once per
                    // second. The first chunk after 1000 ms adds its length to sum and reports
                    // sum_all / total as a fraction: 512000 of 1024000 bytes gives 0.5. Then sum
                    // is reset and the timer restarts.
                    if (now - last < 1000) {
                        sum += len
                    } else {
                        sum += len
                        listener?.let { l ->
                            val progress: Float = sum_all.toFloat() / total
                            withContext(Dispatchers.Main) { l.onProgress(progress, sum, sum_all) }
                        }
                        sum = 0
                        last = now
                    }
                }
                fos.flush()
                // onSuccess runs only after the loop has drained the stream and flush has
                // completed.
                listener?.let { l -> withContext(Dispatchers.Main) { l.onSuccess(path) } }
            } catch (e: IOException) {
                e.printStackTrace()
                listener?.let { l -> withContext(Dispatchers.Main) { l.onError() } }
            } finally {
                try {
                    fos.close()
                    `is`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The path is returned even when an IOException was caught, so the file there may be
            // partial.
            path
        }

    /**
     * 安卓Q以上保存图片文件
     *
     * @param response
     * @param name
     * @param listener
     * @param success
     */
    suspend fun saveImageInQ(response: ResponseBody, name: String, listener: OnDownloadListener? = null,
                             success: (saveUri: Uri?) -> Unit) =
        withContext(Dispatchers.IO) {
            val inputStream = response.byteStream()
            val total = response.contentLength()
            // 需要保存的文件名
            // 文件名规则：在名称前添加“IMG_”前缀
            val fileName = "IMG_${name}.png"

            // 创建内容解析者
            val contentResolver = ChenShouApplication.instance.contentResolver
            // 设置图片参数
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName) // 文件名
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")//文件格式
            // 使用相对路径：Pictures/
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // 设置为未处理完成
            values.put(MediaStore.Images.Media.IS_PENDING, 1)

            // insert表示向媒体库插入一条数据，将数据插入到外部媒体库的公共目录中
            var uri: Uri? = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // If insert returns null, os stays null. The loop below still drains the input but
            // writes nothing.
            var os: OutputStream? = null
            if (uri != null) {
                os = contentResolver.openOutputStream(uri)
            }

            val bytes = ByteArray(1024)
            var sum = 0
            var len: Int
            try {
                while ((inputStream.read(bytes).also { len = it }) != -1) {
                    os?.write(bytes, 0, len)
                    if (listener != null) {
                        sum += len
                        // Progress here is a percentage from 0 to 100, unlike the 0 to 1 fraction
                        // in saveFile. For example, 250 of 1000 bytes gives 25. It is reported for
                        // every chunk, with no throttling.
                        val progress = sum * 100f / total
                        withContext(Dispatchers.Main) { listener.onProgress(progress) }
                    }
                }
                os?.flush()

                // 处理完成后，恢复字段
                values.clear()
                // Clearing IS_PENDING is what publishes the finished image to other apps.
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                if (uri != null) {
                    contentResolver.update(uri, values, null, null)
                }
                // 成功回调，返回当前文件的Uri
                withContext(Dispatchers.Main) { success.invoke(uri) }
                // If insert returned null, Kotlin's toString on the null uri gives the text
                // "null".
                listener?.let {withContext(Dispatchers.Main) {
                    it.onSuccess(uri.toString())
                } }
            } catch (e: IOException) {
                e.printStackTrace()
                listener?.let {
                    withContext(Dispatchers.Main) {it.onError()  }
                }
            } finally {
                try {
                    os?.close()
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * openFileDescriptor can throw FileNotFoundException, and the exception is passed on to the
     * caller. This function is not a suspend function, so the copy blocks the calling thread.
     */
    @Throws(FileNotFoundException::class)
    fun savePicture(response: ResponseBody, name: String) {
        val contentResolver = ChenShouApplication.instance.contentResolver
        // On Android 10 and above the primary external volume is targeted explicitly.
        val uri: Uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".png")
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        val insertUri: Uri? = contentResolver.insert(uri, values)
        insertUri?.let {
            // The "w" mode opens the row for writing, and use closes the descriptor after copyTo
            // finishes.
            contentResolver.openFileDescriptor(insertUri, "w", null).use { parcelFileDescriptor ->
                parcelFileDescriptor?.fileDescriptor?.let { fd ->
                    FileOutputStream(fd).use { out -> response.byteStream().copyTo(out) }
                }
            }
        }
        // The response is closed even when insert returned null and nothing was copied.
        response.close()
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        if (insertUri != null) {
            contentResolver.update(insertUri, values, null, null)
        }
    }

    /**
     * 保存图片到相册
     * @param bitmap 要保存的图片Bitmap对象
     */
    suspend fun saveImageToAlbum(bitmap: Bitmap) = withContext(Dispatchers.IO) {
        // The Q branch returns Uri? and the legacy branch returns Unit, so the inferred result of
        // this function is Any?.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及以上
            saveImageInQ(bitmap)
        } else {
            // Android 9及以下
            saveImageInLegacy(bitmap)
        }
    }

    /**
     * 安卓Q以上保存图片文件
     */
    private fun saveImageInQ(bitmap: Bitmap): Uri? {
        // Names are derived from the current millisecond, for example IMG_1700000000000.jpg.
        val fileName = "IMG_${System.currentTimeMillis()}.jpg"

        val contentResolver = ChenShouApplication.instance.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        // The write and the IS_PENDING reset both run only when the insert returned a Uri.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let {
            // JPEG quality is 70 here, while the legacy path uses 100.
            contentResolver.openOutputStream(it)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
            }

            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(it, values, null, null)
        }
        return uri
    }

    /**
     * Android 9及以下保存图片文件
     */
    private fun saveImageInLegacy(bitmap: Bitmap) {
        // 生成唯一文件名
        val fileName = "IMG_${System.currentTimeMillis()}.jpg"

        // 在公共图片目录创建文件
        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The file is written straight into the public Pictures folder, and no MediaStore row is
        // inserted for it.
        val imageFile = File(picturesDir, fileName)

        // 创建文件输出流
        FileOutputStream(imageFile).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
    }

    /**
     * 获取当前应用可用的外部存储空间（字节）
     * @return 可用空间（单位：字节），无外部存储时返回0
     */
    fun getAvailableSize(): Long {
        val sizeBytes: Long
        // 获取外部存储目录（可能有多个，取第一个）
        val externalDirs = ChenShouApplication.instance.getExternalFilesDirs(null)
        // Entries of getExternalFilesDirs can be null when a storage volume is unavailable, so the
        // first entry is checked too.
        if (externalDirs.isNotEmpty() && externalDirs[0] != null) {
            val mainExternalDir = externalDirs[0]
            val statFs = StatFs(mainExternalDir.path)

            // 计算可用空间（区块数量 * 每个区块大小）
            val availableBlocks = statFs.availableBlocksLong  // 可用区块数
            val blockSize = statFs.blockSizeLong              // 每个区块大小
            // For example, 1000 free blocks of 4096 bytes give 4096000 bytes. Integer division
            // makes the log show 3 MB.
            sizeBytes = availableBlocks * blockSize
            LogUtil.d("剩余存储空间: ${sizeBytes/1024/1024} MB")  // 转换为MB
        } else {
            LogUtil.d("无法获取外部存储路径")
            // 0 is also the result when no external directory could be read.
            sizeBytes = 0}
        return sizeBytes
    }
}
