/*
 * Passes one changed watermark detail to WaterPatchManager with the popup's picture paths, then
 * flags the popup as needing an upload.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.WaterPatchManager
import kotlinx.coroutines.CoroutineScope

suspend fun WaterDetailSettingPopup.historyDetailUpdate(scope: CoroutineScope, detail: HtWatermarkDetail) {
    LogUtil.d("224 执行  justUpdateWaterDetail")
    WaterPatchManager.updateSingleWaterDetails(
        scope,
        detail,
        true, picPath, picPathList
    )
    needUploadData = true
}
