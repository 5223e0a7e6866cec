/*
 * Shows a placeholder for the no-network state. init inflates the layout and caches the action and
 * tip text views. Callers then use setActionData to give the action view its label and click
 * handler.
 */
package com.callador.cs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callador.cs.R

class UiNoNetWorkView : ConstraintLayout {
    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) { init(context, attrs) }

    /**
     * Both stay null until init finds them by id, so setActionData does nothing if the action view
     * is absent.
     */
    private var tvAction: TextView? = null
    private var tvTip: TextView? = null

    /**
     * The listener reads this field when the view is clicked, so each call to setActionData
     * replaces the behavior.
     */
    private var btnAction: (()->Unit)? = null

    private fun init(context: Context, attrs: AttributeSet? = null) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.ui_no_network,this)
        tvAction = rootView.findViewById(R.id.tvAction)
        tvTip = rootView.findViewById(R.id.tvTip)
        initClick()
    }

    private fun initClick() {

    }

    /**
     * A null or empty actionText keeps the label already on the view, but the handler is still
     * replaced.
     */
    fun setActionData(actionText: String? = null, action:()->Unit){
        tvAction?.run {
            if(!actionText.isNullOrEmpty()) text = actionText
            btnAction = action
            setOnClickListener {
                btnAction?.invoke()
            }
        }
    }
}
