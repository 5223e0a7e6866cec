/*
 * Lets a nullable helper consume a touch first; activity dispatch runs only if it declines.
 */
@file:JvmName("SwipeBackHelperKt")

package com.braveren.easy.back

import android.view.MotionEvent

inline fun SwipeBackHelper?.dispatchTouchEvent(ev: MotionEvent, activityDispatch: () -> Boolean): Boolean {
    return this?.dispatchTouchEvent(ev) ?: false || activityDispatch.invoke()
}
