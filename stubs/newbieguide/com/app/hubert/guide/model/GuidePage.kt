/*
 * Stand-in for NewbieGuide's GuidePage (huburt-Hu/NewbieGuide is not served): one page of a guide, a
 * layout laid over the screen with the views it points at left undimmed.
 */
package com.app.hubert.guide.model

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

class GuidePage {
    val highLights = mutableListOf<View>()
    var layoutRes = 0
        private set
    var clickToDismissIds = IntArray(0)
        private set

    fun addHighLight(view: View): GuidePage = apply { highLights += view }

    /** ids: views of the layout that close the page when tapped (a tap anywhere does too). */
    fun setLayoutRes(@LayoutRes resId: Int, @IdRes vararg ids: Int): GuidePage = apply {
        layoutRes = resId
        clickToDismissIds = ids
    }

    companion object {
        @JvmStatic
        fun newInstance() = GuidePage()
    }
}
