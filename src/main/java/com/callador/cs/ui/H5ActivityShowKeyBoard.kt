/*
 * Shows only the custom keyboard view; the system soft keyboard is left as it is.
 */
package com.callador.cs.ui

import android.view.View

/**
 * 显示自定义键盘
 */
fun H5Activity.showKeyBoard() {
    binding?.keyBoardView?.visibility = View.VISIBLE
}
