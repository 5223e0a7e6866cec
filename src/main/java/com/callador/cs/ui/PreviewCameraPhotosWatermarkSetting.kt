package com.callador.cs.ui

import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.dialog.WatermarkSettingBottomPop
import com.callador.cs.interfaces.WatermarkSettingListener
import com.callador.cs.utils.PhotoWaterMarkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 拍照预览页：在 IO 上读出照片的水印（照片还没有水印时新建一份默认水印），再回主线程打开水印设置弹窗。
 */
internal suspend fun File.watermarkSettingCoroutine(activity: PreviewCameraPhotosActivity) {
    val file = this
    val waterMarkInfo = withContext(Dispatchers.IO) {
        PhotoWaterMarkManager.getWaterMarkByFileNotNull(this, file)
    }
    withContext(Dispatchers.Main) {
        activity.showPops(file, waterMarkInfo)
    }
}

/**
 * 拍照预览页水印弹窗的监听：水印改动后关闭弹窗；大图上的水印由 "update_single_photo_watermark" 广播刷新。
 */
internal fun watermarkSettingListener(pop: WatermarkSettingBottomPop, file: File): WatermarkSettingListener =
    object : WatermarkSettingListener {
        override fun onChanged(waterMarkInfo: DBWatermarkInfo, filePath: String?) {
            // Only a change of this pop's own photo closes it.
            if (filePath == null || filePath == file.path) {
                pop.dismiss()
            }
        }
    }
