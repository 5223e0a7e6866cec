/*
 * A FrameLayout that never intercepts touches itself. On every event it passes into
 * onInterceptTouchEvent, it tells its parent not to intercept while a child has asked for that or
 * more than one pointer is down.
 */
package com.callador.cs.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class PhotoViewWrapper(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var isParentInterceptionDisallowed = false

    /**
     * A true request goes up at once; false is only stored and takes effect at the next
     * onInterceptTouchEvent.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        isParentInterceptionDisallowed = disallowIntercept
        if(disallowIntercept) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Keep the parent from intercepting multi-touch gestures such as pinch zoom
        val isMultiPointer = ev.pointerCount > 1
        parent.requestDisallowInterceptTouchEvent(isParentInterceptionDisallowed || isMultiPointer)
        return false
    }
}
