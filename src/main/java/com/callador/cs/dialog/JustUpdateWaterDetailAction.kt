/*
 * Passes one edited watermark detail to WaterPatchManager with the given scope and the popup's
 * image paths, then marks the popup as needing upload after that suspend call returns.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.WaterPatchManager
import kotlinx.coroutines.CoroutineScope

suspend fun justUpdateWaterDetailAction(
    scope: CoroutineScope,
    popup: WaterDetailSettingPopup,
    editedPart: HtWatermarkDetail
) {
    LogUtil.d("703 执行  justUpdateWaterDetail")
    WaterPatchManager.updateSingleWaterDetails(
        scope,
        editedPart,
        true,
        popup.picPath,
        popup.picPathList
    )
    popup.needUploadData = true
}
