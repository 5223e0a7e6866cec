/*
 * Stand-in for PhotoView's OnMatrixChangedListener (chrisbanes/PhotoView is not served): told the
 * picture's displayed rectangle each time it is zoomed or moved.
 */
package com.github.chrisbanes.photoview

import android.graphics.RectF

fun interface OnMatrixChangedListener {
    fun onMatrixChanged(rect: RectF)
}
