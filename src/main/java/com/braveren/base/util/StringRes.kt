package com.braveren.base.util

import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

/**
 * 读取字符串资源，args 为格式化参数
 */
fun getStringRes(@StringRes id: Int, vararg args: Any?): String = Utils.getApp().getString(id, *args)

@JvmName("getStringResOf")
fun Int.getStringRes(vararg args: Any?): String = Utils.getApp().getString(this, *args)
