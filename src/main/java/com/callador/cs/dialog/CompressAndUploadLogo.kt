/*
 * Compresses a picked logo into a uniquely named JPEG in the upload-logo directory, uploads it
 * through the popup's shared view model, and stores the returned URL on the watermark detail
 * before notifying the popup. Failed compression falls back to uploading the original file.
 */
package com.callador.cs.dialog

import android.graphics.BitmapFactory
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.utils.BitmapUtils
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.WatermarkManage
import java.io.File

suspend fun compressAndUploadLogo(
    logoFile: File,
    popup: WaterDetailSettingPopup,
    part: HtWatermarkDetail
) {
    val uploadLogoDirPath = CsFileStorePath.uploadLogoDirPath
    val savePicPath = "${uploadLogoDirPath}/${UuidExt.getUUID()}.jpg"
    LogUtil.d("logo压缩 logo图片路径: $savePicPath")
    // 压缩 logoFile
    val compressLine =
        BitmapUtils.compress(BitmapFactory.decodeFile(logoFile.path), savePicPath)
    // 上传logo
    val logoUrl = if (!compressLine) {//压缩失败 使用原图
        LogUtil.d("logo压缩 失败 使用原图: ${logoFile.path}")
        popup.shareViewModel.uploadLogoFile(logoFile)
    } else {
        LogUtil.d("logo压缩 成功 使用新路径: $savePicPath")
        popup.shareViewModel.uploadLogoFile(File(savePicPath))
    }
    // A null URL returns early, leaving part and the popup unchanged.
    logoUrl ?: return
    // Receives the original logoFile, not the compressed copy, together with the URL.
    WatermarkManage.addLogoUrl(logoFile, logoUrl)
    part.logoUrl = logoUrl
    popup.onItemChanged(part)
}
