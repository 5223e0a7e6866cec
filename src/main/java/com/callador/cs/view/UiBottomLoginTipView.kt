/*
 * Shows a bottom banner that asks the user to log in. Every constructor routes to init, which
 * inflates the layout into this view. If attributes are given, init picks a translucent black
 * background from a boolean styled attribute. Clicks on the root go to a LoginTipClick built from
 * the context and the root. The root is then passed to AppExt.updateLoginVisible.
 */
package com.callador.cs.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.callador.cs.R
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.setOnEffectiveClickListener

class UiBottomLoginTipView : ConstraintLayout {

    /**
     * With no attributes, init skips the styled background, so the layout's own background stays.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // When a parent is given, inflate attaches the layout to it and returns that parent, so
        // rootView is this view itself.
        val rootView = inflater.inflate(R.layout.ui_bottom_login_tip, this)
        attrs?.run {
            val typedArray = context.obtainStyledAttributes(
                this,
                R.styleable.UiBottomLoginTipView
            )
            // Index 0 is the first attribute of the UiBottomLoginTipView styleable. It defaults to
            // false when the attribute is unset.
            val isBlur = typedArray.getBoolean(0, false)
            // The TypedArray is recycled right after the only read, before the color choice that
            // uses the copied boolean.
            typedArray.recycle()
            // Both branches set black, and the two alpha values differ only slightly.
            if (isBlur) {
                rootView.setBackgroundColor(Color.parseColor("#80000000"))
            } else {
                rootView.setBackgroundColor(Color.parseColor("#82000000"))
            }
        }
        val loginTipClick = LoginTipClick(
            context,
            rootView
        )
        rootView.setOnEffectiveClickListener { loginTipClick.invoke(it) }
        AppExt.updateLoginVisible(rootView)
    }
}
