/*
 * Stand-in for NewbieGuide (huburt-Hu/NewbieGuide is not served), written from the app's calls:
 * NewbieGuide.with(activity or fragment).setLabel(label).addGuidePage(page).show() lays the pages, one after
 * another, over the activity's window, once per label (remembered in SharedPreferences).
 */
package com.app.hubert.guide

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.app.hubert.guide.core.GuideLayout
import com.app.hubert.guide.model.GuidePage

object NewbieGuide {
    @JvmStatic
    fun with(activity: Activity) = Builder { activity }

    @JvmStatic
    fun with(fragment: Fragment) = Builder { fragment.activity }

    class Builder internal constructor(private val activity: () -> Activity?) {
        private var label = "guide"
        private val pages = mutableListOf<GuidePage>()

        fun setLabel(label: String) = apply { this.label = label }
        fun addGuidePage(page: GuidePage) = apply { pages += page }

        fun show() {
            val activity = activity() ?: return
            val prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE)
            if (pages.isEmpty() || prefs.getBoolean(label, false)) return
            prefs.edit().putBoolean(label, true).apply()
            GuideLayout.showPages(activity, pages.toList())
        }
    }
}
