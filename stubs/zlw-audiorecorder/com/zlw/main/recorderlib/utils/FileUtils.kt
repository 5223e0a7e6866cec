/*
 * Stand-in for ZlwAudioRecorder's FileUtils (zhaolewei/ZlwAudioRecorder is not served): copies a file, or
 * an asset to a path; false when it fails.
 */
package com.zlw.main.recorderlib.utils

import android.content.Context
import java.io.File

object FileUtils {
    @JvmStatic
    fun copyFile(src: File, dest: File): Boolean = try {
        dest.parentFile?.mkdirs()
        src.copyTo(dest, overwrite = true)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    @JvmStatic
    fun getFileDataByAsset(context: Context, assetName: String, destPath: String): Boolean = try {
        val dest = File(destPath)
        dest.parentFile?.mkdirs()
        context.assets.open(assetName).use { input -> dest.outputStream().use { input.copyTo(it) } }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
