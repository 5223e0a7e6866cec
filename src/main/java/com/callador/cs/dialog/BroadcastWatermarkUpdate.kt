/*
 * Redraws the popup's watermark preview from the given info after logging.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.utils.LogUtil

fun WaterDetailSettingPopup.broadcastWatermarkUpdate(info: DBWatermarkInfo) {
    LogUtil.d("新版水印逻辑  切换组织 更新界面的组织数据")
    binding.waterMark.setWatermark(info)
}
