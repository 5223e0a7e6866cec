/*
 * Replies to an H5 login request with the tenant ID and user token from shared preferences,
 * wrapped through backToJsMap.
 */
package com.callador.cs.ui

import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.telderia.sdbridgekotlin.Callback

class H5LoginCallbackHandler(
    private val activity: H5Activity,
    private val callback: Callback
) {
    suspend operator fun invoke() {
        run {
            LogUtil.d("H5页面传参token过去")
            val tenantId = SPManagerUtils.getTenantId()
            val userToken = SPManagerUtils.getUserToken()
            // Missing values fall back to "0" for tenantId and a single space for token, so the
            // page always receives both keys.
            val toJsMap = activity.backToJsMap(
                hashMapOf(
                    "tenantId" to (tenantId ?: "0"),
                    "token" to (userToken ?: " ")
                )
            )
            LogUtil.d("加载本地h5 获取token")
            LogUtil.d("H5页面回调登录成功")
            callback.call(toJsMap)
        }
    }
}
