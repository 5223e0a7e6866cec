package com.callador.cs.ui.compose

import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.dialog.WatermarkSettingBottomPop
import com.callador.cs.interfaces.WatermarkSettingListener
import com.callador.cs.utils.PhotoWaterMarkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 选中图片预览页：在 IO 上读出照片的水印（照片还没有水印时新建一份默认水印），再回主线程打开水印设置弹窗。
 */
internal suspend fun showWatermarkSettingCoroutine(file: File, activity: PreviewSelectedImagesActivity) {
    val waterMarkInfo = withContext(Dispatchers.IO) {
        PhotoWaterMarkManager.getWaterMarkByFileNotNull(this, file)
    }
    withContext(Dispatchers.Main) {
        activity.showPops(file, waterMarkInfo)
    }
}

/**
 * 水印弹窗的监听：这张照片的水印改动后关闭弹窗；大图上的水印由 "update_single_photo_watermark" 广播刷新。
 */
internal fun showPopsListener(pop: WatermarkSettingBottomPop, file: File): WatermarkSettingListener =
    object : WatermarkSettingListener {
        override fun onChanged(waterMarkInfo: DBWatermarkInfo, filePath: String?) {
            if (filePath == null || filePath == file.path) {
                pop.dismiss()
            }
        }
    }
