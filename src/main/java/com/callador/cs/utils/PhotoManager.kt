package com.callador.cs.utils

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.callador.cs.beans.CsFileStorePath
import java.io.File

object PhotoManager {

    /**
     * 压缩水印 logo (最长边 400) 存到 logo 目录, 失败返回 null
     */
    fun compressLogo(file: File): File? {
        val bitmap = ImageUtils.getBitmap(file, 400, 400) ?: return null
        val logoFile = File(CsFileStorePath.getWatermarkLogoDirPath(), "${UuidExt.getUUID()}.png")
        return if (ImageUtils.save(bitmap, logoFile, Bitmap.CompressFormat.PNG, true)) logoFile else null
    }
}
