/*
 * Stand-in for XPopup's FullScreenPopupView (com.lxj:xpopup is not served): the content fills the window.
 */
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

open class FullScreenPopupView(context: Context) : BasePopupView(context) {
    protected val fullPopupContainer: FrameLayout by lazy {
        newContainer(Gravity.TOP, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun getPopupContainer(): ViewGroup = fullPopupContainer
}
