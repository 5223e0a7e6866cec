/*
 * Wraps a result callback: it logs a fixed debug line, then passes the result through unchanged.
 */
package com.callador.cs.service

import com.callador.cs.utils.LogUtil

// 打印日志 并转发上传结果
internal class LoggingResultCallback(
    private val resultCallback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        LogUtil.d("上传监控 这里回调一次  addAllPhotos 184行")
        resultCallback.invoke(p1)
    }
}
