/*
 * Turns thrown errors into user feedback: HTTP failures go to catchHttpException with their status
 * code, JSON parse failures show a fixed toast, and ApiException is logged and shown with its
 * message and code.
 */
package com.braveren.easy

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.braveren.base.util.LogUtils
import com.braveren.base.util.exception.BaseExceptionHandler
import com.braveren.easy.net.ApiException
import retrofit2.HttpException

open class EasyExceptionHandler : BaseExceptionHandler() {

    /**
     * Returns true when a branch handled e; any other Throwable yields false so the caller can
     * deal with it.
     */
    override fun onException(e: Throwable): Boolean {
        return when {
            e is HttpException ->  {
                catchHttpException(e.code())
                true
            }
            e is MalformedJsonException || e is JsonSyntaxException -> {
                // 数据解析异常
                showToast(R.string.easy_error_server_json)
                true
            }
            e is ApiException -> { // 自定义异常，这里只展示异常信息
                LogUtils.e("ApiException: ${e.errorCode}  ${e.msg}")
                showToast(e.msg, e.errorCode)
                true
            }
            else -> false
        }
    }
}
