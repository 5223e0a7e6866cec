/*
 * Thin wrappers over android.util.Log under one tag; because showLog is fixed at false, every call
 * returns without logging. d() prefixes the current thread name.
 */
package com.callador.cs.utils

import android.util.Log

object LogUtil {
    private const val TAG = "handy-tools"
    private val showLog = false
    const val MSG_UPLOAD = "[数据上传]"
    const val MSG_RECOVER = "[数据恢复]"
    fun i(msg: String) {
        if (showLog) {
            Log.i(TAG, msg)
        }
    }

    fun d(msg: String) {
        if (showLog) {
            Log.d(TAG, Thread.currentThread().name + "--> " + msg)
        }
    }

    fun v(msg: String) {
        if (showLog) {
            Log.v(TAG, msg)
        }
    }

    fun e(msg: String) {
        if (showLog) {
            Log.e(TAG, msg)
        }
    }
}
