/*
 * Extends LinearLayout with the four standard view constructors, each passing its arguments to the
 * matching superclass constructor and then calling init. The context-only constructor passes null
 * attributes.
 */
package com.callador.cs.view

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout

class TestLIne : LinearLayout {
    private val isShowTopDivider = true
    private val isShowBottomDivider = true
    private val maxNum: Int = -1
    private var isSingleLine = false
    private var isBottomLinePadding = false

    constructor(context: Context) : super(context) {
        init(context,null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context,attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context,attrs)
    }

    /**
     * The four-argument superclass constructor exists only from API 21, so callers must not reach
     * this constructor on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init(context,attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
    }

}
