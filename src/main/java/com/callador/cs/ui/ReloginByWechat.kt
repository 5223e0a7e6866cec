/*
 * Logs in again with the saved third-party user info and stores the returned access token.
 */
package com.callador.cs.ui

import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.viewmodel.LoginViewModel

/**
 * 补充登录 重新设置用户token
 */
suspend fun reloginByWechat() {
    val currentUserViewModel = LoginViewModel()
    // Requires saved third-party info, otherwise the !! throws.
    val result = currentUserViewModel.loginByWechat(SPManagerUtils.getThirdUserInfo()!!)
    if (result != null) {
        LogUtil.d("补充登录 重新设置用户token")
        // A null result leaves the stored token unchanged.
        SPManagerUtils.setUserToken(result.access_token ?: "")
    }
}
