/*
 * Saves one changed watermark detail through WaterPatchManager for the popup's current picture and
 * picture list, then marks the popup's data for upload and redraws its watermark preview.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.utils.WaterPatchManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 更新指定的数据
 */
suspend fun CoroutineScope.updateItemSwitchDetail(
    detail: HtWatermarkDetail,
    popup: WaterDetailSettingPopup,
    info: DBWatermarkInfo,
) {
    WaterPatchManager.updateSingleWaterDetails(
        this,
        detail,
        true,
        popup.picPath,
        popup.picPathList
    )
    popup.needUploadData = true

    // Views must be touched on the main thread, so the redraw is launched on Main in this scope.
    launch(Dispatchers.Main) {
        popup.binding.waterMark.setWatermark(info)
    }
}
