/*
 * Completion step for the logo fix: logs a debug message, saves the watermark detail through
 * WaterPatchManager, then notifies the caller.
 */
package com.callador.cs.ui

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.WaterPatchManager
import kotlinx.coroutines.CoroutineScope

class FixLogoDataDoneCoroutine(
    private val logoDetail: HtWatermarkDetail,
    private val callBack: () -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        LogUtil.d("拍照详情页 补充设置 logo数据 成功了")
        WaterPatchManager.updateSingleWaterDetails(scope, logoDetail, true)
        // Called only after the update call has returned.
        callBack()
    }
}
