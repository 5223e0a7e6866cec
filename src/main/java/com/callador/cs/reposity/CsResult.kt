package com.callador.cs.reposity

import com.callador.csnet.bean.response.CsResponse

/**
 * 请求返回封装类
 * */
sealed class CsResult<out T> {

    /**
     * 补充参数 业务中自定义参数（方便数据传递）
     * */
    var extras: Any? = null

    /**
     * 请求成功
     * @param K 实际数据类型
     * @property res 服务器返回值
     */
    class Success<K>(val res: CsResponse<K>) : CsResult<K>() {

        /**
         * 获取数据（服务器返回的 data）
         * */
        val data: K?
            get() = res.data
    }

    /**
     * 请求失败
     * */
    class Failure(
        val code: Int, val errMsg: String = "未知异常"
    ) : CsResult<Nothing>()

    /**
     * 成功时回调 data，返回自身以便链式调用 doOnError
     * */
    @Suppress("UNCHECKED_CAST")
    fun doOnSuccess(block: (T?) -> Unit): CsResult<T> {
        if (this is Success<*>) block(data as T?)
        return this
    }

    /**
     * 失败时回调 code 和 errMsg
     * */
    fun doOnError(block: (Int, String?) -> Unit): CsResult<T> {
        if (this is Failure) block(code, errMsg)
        return this
    }
}
