package com.callador.cs.fragments

import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.dialog.WatermarkSettingBottomPop
import com.callador.cs.interfaces.WatermarkSettingListener
import com.callador.cs.utils.PhotoWaterMarkManager
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 相册多选打水印: 用第一张照片的水印打开水印设置, 修改的内容同步到所有选中的照片 (picPathList)
 */
suspend fun watermarkPhotos(file: File, fragment: GalleryFragment, pathList: List<String>) {
    val waterMarkInfo = withContext(Dispatchers.IO) {
        PhotoWaterMarkManager.getWaterMarkByFileNotNull(this, file)
    }
    // 查询期间页面可能已经退出
    val context = fragment.context ?: return
    val pop = WatermarkSettingBottomPop(
        context,
        waterMarkInfo,
        fragment.childFragmentManager,
        file.path,
        picPathList = pathList
    )
    pop.setWatermarkSettingListener(object : WatermarkSettingListener {
        override fun onSettingChanged(watermarkInfo: DBWatermarkInfo) {
            pop.dismiss()
        }
    })
    XPopup.Builder(context).moveUpToKeyboard(true).asCustom(pop).show()
}
