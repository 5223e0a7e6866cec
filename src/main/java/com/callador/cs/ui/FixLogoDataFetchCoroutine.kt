/*
 * Fetches company info for the stored tenant id. On success with non-null data, it copies the logo
 * URL into preferences and into the given watermark detail, updates camera watermarks from the
 * company logo, and saves the detail. The callback runs on success, including null data, and on
 * failure, but never when no tenant id is stored, because the early return skips it.
 */
package com.callador.cs.ui

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.SPManagerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FixLogoDataFetchCoroutine(
    private val logoDetail: HtWatermarkDetail,
    private val callBack: () -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val tenantId = SPManagerUtils.getTenantId() ?: return
        val detail = logoDetail
        when (val result = LoginRepository().getInfoForApp(tenantId)) {
            is CsResult.Success -> {
                val info = result.data
                if (info != null) {
                    SPManagerUtils.companyLogo = info.logoUrl
                    detail.logoUrl = info.logoUrl
                    PhotoWaterMarkManager.updateCameraWaterMarkByCompanyLogo(scope)
                    // This runs in a fresh MainScope, not in scope, so cancelling scope does not
                    // stop this save.
                    MainScope().launch {
                        FixLogoDataMainUpdateCoroutine(detail).invoke(this)
                    }
                }
                callBack()
            }

            is CsResult.Failure -> {
                val code = result.code
                val message = result.errMsg
                callBack()
            }
        }
    }
}
