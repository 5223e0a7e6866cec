/*
 * Stand-in for XPopup's CenterPopupView (com.lxj:xpopup is not served): the content sits in the middle of the
 * window at its own size.
 */
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

open class CenterPopupView(context: Context) : BasePopupView(context) {
    protected val centerPopupContainer: FrameLayout by lazy {
        newContainer(Gravity.CENTER, getPopupHeight().takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT).also {
            (it.layoutParams as LayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun getPopupContainer(): ViewGroup = centerPopupContainer
}
