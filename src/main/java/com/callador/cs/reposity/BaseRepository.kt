/*
 * Wraps the suspending network calls of subclasses so that each one runs on the IO dispatcher, has
 * its duration logged and ends up as a success or failure result. Code 200 becomes a success. Code
 * 401 calls AppExt.logout(true) and shows a toast. Any other code shows the server message as a
 * toast unless extra is "NO". A thrown exception becomes failure code 100010. The single-item and
 * list paths mirror each other step for step.
 */
package com.callador.cs.reposity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.response.CsListResponse
import com.callador.csnet.bean.response.CsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {
    /**
     * 查询需要extras为"NO" ,否则会自动打印Toast
     * 添加,修改,删除不要加extras为"NO" ,以打印Toast提示用户进行相关操作
     */

    protected suspend fun <T> safeCall(
        extra: Any? = null,
        call: suspend () -> CsResponse<T>
    ): CsResult<T> {
        // Declared outside the try so the catch can log it; it is still null if call() itself
        // threw.
        var response: CsResponse<T>? = null
        return try {
            var start = System.currentTimeMillis()
            response = withContext(Dispatchers.IO) { call() }
            var end = System.currentTimeMillis()
            var time = end - start
            // Converts milliseconds to seconds, so 1250 ms is logged as 1.25.
            LogUtils.dTag("cs_time", "duration: ${ (time).toFloat() / 1000  }")
            // After withContext returns, this is the caller's thread, not an IO thread.
            LogUtil.d("30 当前网络执行的线程:${Thread.currentThread().name}")
            processResponse(response, extra)
        } catch (e: Exception) {
            LogUtil.d("执行报错返回的结果:$response")
            e.printStackTrace()
            // Exceptions from call() and from processResponse both arrive here, with the exception
            // message or a default as errMsg.
            CsResult.Failure(100010, e.message ?: "网络错误")
        }
    }

    /**
     * Checks no response code and logs nothing; any exception yields null, which looks the same as
     * a call that returned null.
     */
    protected suspend fun <T> safeCallAny(
        call: suspend () -> T
    ): T? {
        return try {
            withContext(Dispatchers.IO) { call() }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 预处理res, 登录过期统一处理,业务异常  统一 Toast显示
     */
    private fun <M> processResponse(response: CsResponse<M>, extra: Any? = null): CsResult<M> {
        val result: CsResult<M>
        when (response.code) {
            200 -> { // 200 成功
                result = CsResult.Success(response)
            }
            401 -> { // 401 登录过期
                // 登录过期统一退出
                AppExt.logout(true)
                LogUtil.d("59 tenantId 清空")
                result = CsResult.Failure(
                    response.code,
                    response.msg ?: "未登录或登录已过期"
                )
                // errMsg is the server message, or the default text when msg is null.
                ToastUtils.showLong(result.errMsg)
            }
            else -> {
                // Both branches build the same failure, so extra only decides whether a toast
                // appears. An empty msg skips the toast but is kept as errMsg, because the default
                // applies only to null.
                result = if (!response.msg.isNullOrEmpty() && getToastType(extra)) {
                    ToastUtils.showLong(response.msg)
                    CsResult.Failure(response.code, response.msg ?: "未知异常")
                } else {
                    CsResult.Failure(response.code, response.msg ?: "未知异常")
                }
            }
        }
        // Attached to every result, including successes, so callers can read back the tag they
        // passed.
        extra?.let {
            result.extras = it
        }
        return result
    }

    private fun getToastType(extra: Any?): Boolean {
        // Only the exact string "NO" suppresses toasts; null or any other value, including "no",
        // allows them.
        if (extra == null) return true
        return extra != "NO"
    }


    /**
     * List counterpart of safeCall, with the same timing, the same 100010 failure and the same
     * extra handling.
     */
    protected suspend fun <T> safeListCall(
        extra: Any? = null,
        call: suspend () -> CsListResponse<T>
    ): CsListResult<T> {
        var response: CsListResponse<T>? = null
        return try {
            var start = System.currentTimeMillis()
            response = withContext(Dispatchers.IO) { call() }
            var end = System.currentTimeMillis()
            var time = end - start
            LogUtils.dTag("cs_time", "duration: ${ (time).toFloat() / 1000  }")
            LogUtil.d("30 当前网络执行的线程:${Thread.currentThread().name}")
            processListResponse(response, extra)
        } catch (e: Exception) {
            LogUtil.d("执行报错返回的结果:$response")
            e.printStackTrace()
            CsListResult.Failure(100010, e.message ?: "网络错误")
        }
    }

    /**
     * 预处理res, 登录过期统一处理,业务异常  统一 Toast显示
     */

    private fun <M> processListResponse(response: CsListResponse<M>, extra: Any? = null): CsListResult<M> {
        val result: CsListResult<M>
        when (response.code) {
            200 -> {
                result = CsListResult.Success(response)
            }
            // Same logout-and-toast path as the single-item 401 case.
            401 -> {
                AppExt.logout(true)
                LogUtil.d("59 tenantId 清空")

                result = CsListResult.Failure(
                    response.code,
                    response.msg ?: "未登录或登录已过期"
                )
                ToastUtils.showLong(result.errMsg)
            }

            else -> {
                // This list variant toasts when msg is non-empty unless extra suppresses it.
                result = if (!response.msg.isNullOrEmpty() && getToastType(extra)){
                    ToastUtils.showLong(response.msg)
                    CsListResult.Failure(response.code,response.msg ?: "未知异常")
                }else {
                    CsListResult.Failure(response.code,response.msg ?: "未知异常")
                }

            }
        }
        extra?.let {
            result.extras = extra
        }
        return result
    }

}
