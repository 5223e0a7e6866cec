/*
 * Reacts to a logo picked from the system gallery: only the first result is used, resolved to a
 * File and compressed, and on success the detail is switched on, redrawn and its logo uploaded.
 */
package com.callador.cs.dialog

import android.net.Uri
import android.os.Build
import com.blankj.utilcode.util.UriUtils
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.utils.PhotoManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 系统相册的回调
 */
class SysGalleryResultListener(
    private val part: HtWatermarkDetail,
    private val popup: WaterDetailSettingPopup
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.firstOrNull()?.let { media ->
            val originFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                UriUtils.uri2File(Uri.parse(media.path ?: ""))
            } else {
                File(media.path ?: "")
            }
            // Nothing is done if no file was resolved.
            val compressFile = PhotoManager.compressLogo(originFile ?: return@let)
            val picPath = compressFile?.path
            // A null or empty path means compression failed, and the pick is ignored.
            if (!picPath.isNullOrEmpty()) {//压缩成功
                part.content = File(picPath).name
                part.switchStatus = true
                popup.onItemChanged(part)
                MainScope().launch { selectSysGalleryResultAction(this, popup, part) }
                popup.uploadLogo(File(picPath), part)
            }

        }
    }

    override fun onCancel() {
    }
}
