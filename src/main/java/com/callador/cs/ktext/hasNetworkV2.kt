/*
 * Reports network availability off the main thread: the local connectivity check must pass first,
 * then NetworkUtils.isAvailable, and any exception it throws counts as unavailable.
 */
package com.callador.cs.ktext

import android.content.Context
import com.blankj.utilcode.util.NetworkUtils
import com.callador.cs.utils.NetWorkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 异步检查是否有可用网络
 */
suspend fun hasNetworkV2(context: Context) = withContext(Dispatchers.IO) {
    if (NetWorkUtil.isNetworkAvailable(context)) try {
        NetworkUtils.isAvailable()
    } catch (e: Exception) {
        false
    } else false
}
