/*
 * Saves one watermark detail through WaterPatchManager in the caller's scope, passing true as the
 * third argument.
 */
package com.callador.cs.ui

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.utils.WaterPatchManager
import kotlinx.coroutines.CoroutineScope

class FixLogoDataUpdateCoroutine(private val logoDetail: HtWatermarkDetail) {

    suspend operator fun invoke(scope: CoroutineScope) {
        WaterPatchManager.updateSingleWaterDetails(scope, logoDetail, true)
    }
}
