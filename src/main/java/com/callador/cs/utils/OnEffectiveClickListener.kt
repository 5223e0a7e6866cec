package com.callador.cs.utils

import android.view.View

/**
 * 防重复点击: delayMillis 内的再次点击不处理
 */
abstract class OnEffectiveClickListener(private val delayMillis: Int = 1000) : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onEffectiveClick(view: View)

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= delayMillis) {
            lastClickTime = now
            onEffectiveClick(v)
        }
    }
}
