package com.braveren.base.util

/**
 * Toast 提示，交给 utilcode 的 ToastUtils 显示（可在任意线程调用）
 */
object ToastUtils {
    fun showShort(msg: CharSequence?) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg)
    }

    fun showLong(msg: CharSequence?) {
        com.blankj.utilcode.util.ToastUtils.showLong(msg)
    }
}
