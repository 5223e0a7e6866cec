/*
 * Saves a confirmed time watermark detail through WaterPatchManager for the popup's current
 * picture and picture list, then sets needUploadData on the popup.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.WaterPatchManager
import kotlinx.coroutines.CoroutineScope

/**
 * 时间确认更新
 * @receiver CoroutineScope
 * @param popup WaterDetailSettingPopup
 * @param timeWaterDetail HtWatermarkDetail
 */
suspend fun CoroutineScope.updateTimeConfirmDetail(
    popup: WaterDetailSettingPopup,
    timeWaterDetail: HtWatermarkDetail
) {
    LogUtil.d("868 执行  justUpdateWaterDetail")
    WaterPatchManager.updateSingleWaterDetails(
        this,
        timeWaterDetail,
        true,
        popup.picPath,
        popup.picPathList
    )
    // The flag is set only after the update call returns.
    popup.needUploadData = true

}
