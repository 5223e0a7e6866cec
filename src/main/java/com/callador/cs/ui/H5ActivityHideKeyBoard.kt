/*
 * Hides both the custom keyboard view and the system soft keyboard.
 */
package com.callador.cs.ui

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 隐藏自定义键盘和系统键盘
 */
fun H5Activity.hideKeyBoard() {
    binding?.keyBoardView?.visibility = View.GONE
    KeyboardUtils.hideSoftInput(this)
}
