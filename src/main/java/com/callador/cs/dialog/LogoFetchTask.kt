/*
 * Fetches the tenant's app info; with data, stores its logo URL in preferences and on the detail,
 * refreshes the camera watermark logo, then uploads the detail. Success and Failure both invoke
 * callBack.
 */
package com.callador.cs.dialog

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.SPManagerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun WaterDetailSettingPopup.logoFetchTask(
    parentScope: CoroutineScope,
    detail: HtWatermarkDetail,
    callBack: () -> Unit
) {
    // Without a stored tenant id the function returns early and callBack is never invoked.
    val tenant = SPManagerUtils.getTenantId() ?: return
    val loginRepository = LoginRepository()
    when (val result = loginRepository.getInfoForApp(tenant)) {
        is CsResult.Success -> {
            result.data?.let { logo ->
                // 保存logo到sp
                SPManagerUtils.companyLogo = logo.logoUrl
                detail.logoUrl = logo.logoUrl
                //更新logo
                PhotoWaterMarkManager.updateCameraWaterMarkByCompanyLogo(
                    parentScope
                )
                // The upload runs in a new MainScope, not parentScope, so this function returns
                // without waiting for it.
                val scope = MainScope()
                scope.launch {
                    logoDetailUpload(this, detail)
                }
            }
            callBack.invoke()
        }
        is CsResult.Failure -> {
            val errCode = result.code
            val errMsg = result.errMsg
            callBack.invoke()
        }
        else -> {
        }
    }
}
