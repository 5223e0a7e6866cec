/*
 * Stand-in for XPopup's XPopupUtils (com.lxj:xpopup is not served): the height of the app's window.
 */
package com.lxj.xpopup.util

import android.content.Context

object XPopupUtils {
    @JvmStatic
    fun getAppHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
