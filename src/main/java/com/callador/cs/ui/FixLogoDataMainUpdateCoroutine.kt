/*
 * Saves one watermark detail through WaterPatchManager in the given scope; the fetch step uses it
 * after applying the fetched logo URL.
 */
package com.callador.cs.ui

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.utils.WaterPatchManager
import kotlinx.coroutines.CoroutineScope

class FixLogoDataMainUpdateCoroutine(private val logoDetail: HtWatermarkDetail) {

    suspend operator fun invoke(scope: CoroutineScope) {
        WaterPatchManager.updateSingleWaterDetails(scope, logoDetail, true)
    }
}
