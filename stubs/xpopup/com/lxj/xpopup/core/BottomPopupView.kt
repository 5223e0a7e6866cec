/*
 * Stand-in for XPopup's BottomPopupView (com.lxj:xpopup is not served): the content sits at the bottom of the
 * window, full width, getPopupHeight() high (or as high as it wraps).
 */
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

open class BottomPopupView(context: Context) : BasePopupView(context) {
    protected val bottomPopupContainer: FrameLayout by lazy {
        newContainer(Gravity.BOTTOM, getPopupHeight().takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getPopupContainer(): ViewGroup = bottomPopupContainer
}
