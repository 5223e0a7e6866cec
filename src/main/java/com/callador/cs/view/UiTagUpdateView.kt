/*
 * A banner view that inflates its own layout into itself, paints the whole banner one fixed
 * background colour, and forwards taps on its close and refresh controls to one optional
 * OnCancelTagTipCallback. The host sets that callback and can change the title text with
 * setTopTitle. Until a callback is set, taps do nothing, because each call goes through a safe
 * call.
 */
package com.callador.cs.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callador.cs.R
import com.callador.cs.utils.setOnEffectiveClickListener

class UiTagUpdateView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0,
                                                defStyleRes: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * This field is public and nullable, and setTopTitle writes through it, so setting it to null
     * from outside makes later setTopTitle calls silent no-ops.
     */
    var tvTitle: TextView? = null

    private var onCancelTagTipCallback: OnCancelTagTipCallback? = null
    fun getOnCancelTagTipCallback(): OnCancelTagTipCallback? {
        return onCancelTagTipCallback
    }

    fun setOnCancelTagTipCallback(onCancelTagTipCallback: OnCancelTagTipCallback?) {
        this.onCancelTagTipCallback = onCancelTagTipCallback
    }


    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because this view is passed as the root, inflate attaches the layout's children to this
        // ConstraintLayout and returns this same view, so the background colour below applies to
        // the whole banner.
        val view = inflater.inflate(R.layout.ui_tag_need_update, this)
        view.setBackgroundColor(Color.parseColor("#fffaee"))
        this.tvTitle = view.findViewById(R.id.tvTitle)
        // The listeners read the callback field at tap time, so a callback set after construction
        // still receives the events.
        view.findViewById<View>(R.id.ivClose).setOnEffectiveClickListener {
            onCancelTagTipCallback?.onClose()
        }
        view.findViewById<View>(R.id.tvRefresh).setOnEffectiveClickListener {
            onCancelTagTipCallback?.refresh()
        }
    }

    fun setTopTitle(newTitle: String) {
        this.tvTitle?.text = newTitle
    }

    interface OnCancelTagTipCallback {
        fun onClose()
        fun refresh()
    }

}
