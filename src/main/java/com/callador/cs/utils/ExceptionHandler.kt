/*
 * Turns exceptions into toasts and reports every exception as handled. An ApiException with code
 * 401 also logs the user out and posts a LogoutEvent on the default EventBus. Other API errors
 * show their own message, and every non-API exception shows the network error text.
 */
package com.callador.cs.utils

import android.accounts.NetworkErrorException
import com.callador.cs.R
import com.callador.cs.beans.event.LogoutEvent
import com.callador.cs.ktext.AppExt
import com.braveren.base.util.LogUtils
import com.braveren.easy.EasyExceptionHandler
import com.braveren.easy.net.ApiException
import java.net.UnknownHostException
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

/**
 * 错误处理
 */
class ExceptionHandler : EasyExceptionHandler() {
    override fun onException(e: Throwable): Boolean {
        when (e) {
            is ApiException -> {
                LogUtils.e("ApiException: ${e.errorCode}  ${e.msg}")
                if (e.errorCode == 401) {
                    showToast(R.string.error_login_info)
                    AppExt.logout(true)
                    EventBus.getDefault().post(LogoutEvent())
                } else {
                    showToast(e.msg)
                }
            }
            is UnknownHostException, is NetworkErrorException, is HttpException -> {
                showToast(R.string.easy_error_net)
            }
            else -> {
                showToast(R.string.easy_error_net)
            }
        }
        return true
    }
}
