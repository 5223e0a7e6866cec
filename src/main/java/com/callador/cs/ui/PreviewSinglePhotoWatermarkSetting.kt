package com.callador.cs.ui

import com.callador.cs.utils.PhotoWaterMarkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 单张预览页：同 watermarkSettingCoroutine，弹窗由 PreviewSinglePhotoActivity.showPops 打开。
 */
internal suspend fun showWatermarkSettingBlock(file: File, activity: PreviewSinglePhotoActivity) {
    // 照片还没有水印时新建一份默认水印
    val waterMarkInfo = withContext(Dispatchers.IO) {
        PhotoWaterMarkManager.getWaterMarkByFileNotNull(this, file)
    }
    withContext(Dispatchers.Main) {
        activity.showPops(file, waterMarkInfo)
    }
}
