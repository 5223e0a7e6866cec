/*
 * Passes the given part to WaterPatchManager with the scope and the popup's image paths, then sets
 * needUploadData on the popup once that suspend call has returned.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.WaterPatchManager
import kotlinx.coroutines.CoroutineScope

suspend fun selectSysGalleryResultAction(
    scope: CoroutineScope,
    popup: WaterDetailSettingPopup,
    part: HtWatermarkDetail
) {
    LogUtil.d("429 执行  justUpdateWaterDetail")
    WaterPatchManager.updateSingleWaterDetails(
        scope,
        part,
        true,
        popup.picPath,
        popup.picPathList
    )

    popup.needUploadData = true
}
