/*
 * Passes the updated logo detail to WaterPatchManager with the popup's picture paths, then marks
 * the data for upload.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.utils.WaterPatchManager
import kotlinx.coroutines.CoroutineScope

suspend fun WaterDetailSettingPopup.logoDetailUpload(scope: CoroutineScope, detail: HtWatermarkDetail) {
    WaterPatchManager.updateSingleWaterDetails(
        scope,
        detail,
        true, picPath, picPathList
    )
    needUploadData = true
}
