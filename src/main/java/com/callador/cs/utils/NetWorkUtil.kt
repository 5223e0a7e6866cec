package com.callador.cs.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络状态
 */
object NetWorkUtil {

    /**
     * 当前是否有已连接的网络
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
