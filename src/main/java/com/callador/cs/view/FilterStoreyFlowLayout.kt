package com.callador.cs.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.callador.cs.R
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.utils.inflate
import com.callador.cs.utils.setOnEffectiveClickListener

/**
 * A flow layout of selectable chips built from StoreyInfoBean items, labelled with each item's
 * content text. Each chip's selected state starts from the bean's flag. A click toggles that flag
 * on the bean and then calls the public listener. The list setup adds one chip per non-empty item.
 * The single-item setup keeps its chip only if, after layout, it is narrower than the container.
 */
class FilterStoreyFlowLayout(context: Context, attributeSet: AttributeSet? = null) :
    FlowLayout(context, attributeSet) {

    /**
     * This is public and read at click time, so assigning it after setup still takes effect for
     * existing chips.
     */
    var onNewStoreyListener: OnStoreyChangeListener? = null

    init {
        inflate(R.layout.layout_tag_flow, true)
    }

    /**
     * Old chips are removed before adding; null input leaves the layout empty, and items with
     * empty content get no chip.
     */
    fun setup(storeyList: List<StoreyInfoBean>?, isBlueText: Boolean) {
        val layoutInflater = LayoutInflater.from(context)
        removeAllViews()
        storeyList?.forEach {
            val view = createStoreyView(layoutInflater, it, isBlueText)
            view?.run {
                addView(view)
            }
        }
    }

    fun setup(storey: StoreyInfoBean, isBlueText: Boolean) {
        val layoutInflater = LayoutInflater.from(context)
        val storeyView = createStoreyView(layoutInflater, storey, isBlueText)
        removeAllViews()
        storeyView?.run {
            // The chip is added invisible so it takes part in layout and gets a real width without
            // flashing on screen.
            visibility = View.INVISIBLE
            addView(this)
            // The nested posts run after the container and then the chip have been laid out;
            // comparing earlier would see zero widths.
            this@FilterStoreyFlowLayout.post {
                val containerWidth = this@FilterStoreyFlowLayout.width
                this.post {
                    // Only a strictly narrower chip is shown; otherwise all views are removed.
                    if (this.width < containerWidth) {
                        this.visibility = View.VISIBLE
                    } else {
                        removeAllViews()
                    }
                }
            }
        }
    }

    private fun createStoreyView(
        layoutInflater: LayoutInflater,
        storey: StoreyInfoBean,
        isBlueText: Boolean
    ): TextView? {
        if (!TextUtils.isEmpty(storey.htStoreyInfo.content)) {
            val tagView =
                layoutInflater.inflate(R.layout.layout_filter_flowlaytou_tag_ana, null) as TextView
            tagView.text = storey.htStoreyInfo.content
            // The chip copies the bean's flag so restored data shows its earlier selection.
            tagView.isSelected = storey.isSelected
            if (isBlueText) {
                tagView.setTextColor(Color.parseColor("#148DFF"))
            }
            tagView.setOnEffectiveClickListener {
                //通知数据更改
                storey.isSelected = !storey.isSelected
                tagView.isSelected = storey.isSelected
                onNewStoreyListener?.updateSelect(storey)
            }
            return tagView
        }
        return null
    }

    interface OnStoreyChangeListener {
        fun updateSelect(storey: StoreyInfoBean)
    }

}
