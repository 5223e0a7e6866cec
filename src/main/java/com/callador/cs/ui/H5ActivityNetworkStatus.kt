/*
 * Reports network availability to H5 as a status flag and logs the reply map before sending it
 * through the callback.
 */
package com.callador.cs.ui

import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback
import kotlinx.coroutines.CoroutineScope

/**
 * 检测当前网络（1=有网 / 0=无网）并通过 callback 回传给 H5 桥接方法。
 */
internal suspend fun H5Activity.sendNetworkStatus(scope: CoroutineScope, callback: Callback) {
        // with(AppExt) makes AppExt the receiver for the hasNetworkV2 call on scope; a true result
        // becomes 1 and false becomes 0.
        val networkStatus = if (with(AppExt) { scope.hasNetworkV2(this@sendNetworkStatus) }) {
            1
        } else {
            0
        }

        val resultMap = hashMapOf<String, Any?>(
            "status" to networkStatus
        )

        val resultJson = backToJsMap(resultMap)
        LogUtil.d("加载本地h5 获取网络状态:$resultJson")

        callback.call(resultJson)
    }
