/*
 * Shows a dismissible banner for when the device is offline. init inflates the layout and sets a
 * pink background. It wires the close icon to an optional callback and sends clicks on the banner
 * to a NoNetworkTipClick. Visibility is set once from the current network state, and this class
 * does not change it later.
 */
package com.callador.cs.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.callador.cs.R
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.setOnEffectiveClickListener

class UiNoNetworkTipView : ConstraintLayout {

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

    /**
     * Declared as a fun interface, so callers can pass a Kotlin lambda to setOnCancelNetworkTip.
     */
    fun interface OnCancelNetworkTipCallback{
        fun onClose()
    }

    /**
     * While this is null, tapping the close icon does nothing.
     */
    private var onCancelNetworkTip: OnCancelNetworkTipCallback? = null

    fun setOnCancelNetworkTip(callback: OnCancelNetworkTipCallback?) {
        onCancelNetworkTip = callback
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.ui_no_network_tip, this)
        rootView.setBackgroundColor(Color.parseColor("#FFDCDD"))
        // The callback is read when the icon is clicked, so one set after construction still takes
        // effect.
        rootView.findViewById<View>(R.id.iv_close).setOnEffectiveClickListener {
            onCancelNetworkTip?.onClose()
        }
        val noNetworkTipClick = NoNetworkTipClick(context)
        rootView.setOnEffectiveClickListener { noNetworkTipClick.invoke(it) }
        // The network check runs only once, during construction. With a network the banner is
        // GONE, and without one it is VISIBLE.
        if (NetWorkUtil.isNetworkAvailable(context)){
            rootView.visibility = GONE
        }else{
            rootView.visibility = VISIBLE
        }
    }
}
