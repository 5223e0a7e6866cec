package com.braveren.base.util

import android.util.Log

/**
 * 日志工具
 */
object LogUtils {
    private const val TAG = "Easy"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
