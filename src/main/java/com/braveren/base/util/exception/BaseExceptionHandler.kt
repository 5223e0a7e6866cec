package com.braveren.base.util.exception

import androidx.annotation.StringRes
import com.braveren.base.util.ToastUtils
import com.braveren.base.util.getStringRes

/**
 * 异常处理基类，子类在 onException 中按异常类型处理
 */
open class BaseExceptionHandler {

    /**
     * 处理了该异常返回 true
     */
    open fun onException(e: Throwable): Boolean = false

    /**
     * HTTP 状态码错误
     */
    open fun catchHttpException(code: Int) {
        showToast("网络请求失败($code)", code)
    }

    fun showToast(@StringRes id: Int) {
        showToast(getStringRes(id))
    }

    open fun showToast(msg: String, code: Int = 0) {
        ToastUtils.showShort(msg)
    }
}
