/*
 * Extension helpers for View and Activity: a throttled click listener, layout inflation into a
 * parent, and screen width and height in pixels read from the default display's metrics.
 */
package com.callador.cs.utils

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 关于View的扩展
 */


inline fun View.setOnEffectiveClickListener(individualThrottleDuration: Int = 1000, crossinline clickListener: (v: View) -> Unit) {
    // Repeated clicks within individualThrottleDuration, 1000 ms by default, are handled by
    // OnEffectiveClickListener.
    this.setOnClickListener(object : OnEffectiveClickListener(individualThrottleDuration) {
        override fun onEffectiveClick(view: View) = clickListener(view)
    })
}

/**
 * With attachToRoot false the new view takes this parent's layout params but is not added; when
 * true, LayoutInflater returns this parent instead of the inflated view.
 */
inline fun ViewGroup.inflate(resource: Int, attachToRoot: Boolean = false): View = LayoutInflater.from(context).inflate(resource, this, attachToRoot)

/**
 * Each call fills a fresh DisplayMetrics, so the result follows the display's current state, such
 * as rotation.
 */
fun Activity.getScreenWidth(): Int {
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)
    return dm.widthPixels
}

fun Activity.getScreenHeight(): Int {
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)
    return dm.heightPixels
}
