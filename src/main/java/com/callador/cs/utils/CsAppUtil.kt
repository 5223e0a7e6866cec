/*
 * Holds app-level helpers that share no state: the environment string, emptying the share
 * directory, detecting the soft keyboard from the decor view's visible frame, a two-timestamp
 * status code, and trimming a file URL to its "/file/" part.
 */
package com.callador.cs.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import com.blankj.utilcode.util.FileUtils
import com.callador.cs.beans.CsFileStorePath
import com.callador.csnet.annotations.EnvConfig
import java.io.File

object CsAppUtil {
    val appEnv: String
        get() = EnvConfig.APP_ENV

    fun clearShareDir() {
        val shareDir = File(CsFileStorePath.getShareDirPath())
        val sizeOfDir = shareDir.length()
        FileUtils.deleteFilesInDir(shareDir)
    }

    /**
     * 输入法状态变化监听
     */
    fun observeKeyboardChange(activity: Activity, onChange: (isVisible: Boolean) -> Unit) {
        val root = activity.window.decorView
        val rect = Rect()
        var lastVisibleHeight = 0
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            root.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.height()
            if (lastVisibleHeight == 0) {
                lastVisibleHeight = visibleHeight
                return@OnGlobalLayoutListener
            }
            // Example: visible height falling from 2000 to 1200 px (drop of 800 > 200) reports
            // visible, and rising back to 2000 (−800 < −200) reports hidden. Smaller shifts are
            // ignored and keep the old baseline.
            if (lastVisibleHeight - visibleHeight > 200) {
                onChange.invoke(true)
                lastVisibleHeight = visibleHeight
                return@OnGlobalLayoutListener
            }
            if (lastVisibleHeight - visibleHeight < -200) {
                onChange.invoke(false)
                lastVisibleHeight = visibleHeight
                return@OnGlobalLayoutListener
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun getUploadStatusOfTime(updateTime: Long, uploadTime: Long?): String {
        uploadTime?.let {
            // Returns "2" only when an upload time exists and is not earlier than the update time.
            // A null upload time, or an update after the upload, gives "1".
            if (updateTime <= uploadTime) {
                return "2"
            }
        }
        return "1"
    }

    fun netFileUrl2RelativePath(originalUrl: String): String {
        if (originalUrl.isEmpty()) {
            return originalUrl
        }
        // Keeps everything from the first "/file/" onward, so "a/b/file/x.jpg" becomes
        // "/file/x.jpg". Input without that marker is returned unchanged.
        val index = originalUrl.indexOf("/file/")
        if (index < 0) {
            return originalUrl
        }
        return originalUrl.substring(index, originalUrl.length)
    }
}
