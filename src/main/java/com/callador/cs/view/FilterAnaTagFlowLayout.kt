/*
 * A flow layout of selectable tag chips built from AnaTagInfoBean items. Each chip's selected look
 * mirrors the bean's isSelected flag. A click flips that flag on the bean itself and then notifies
 * the registered listener. One setup fills the layout from a list. The other shows a single tag
 * only if it ends up narrower than the container.
 */
package com.callador.cs.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.callador.cs.R
import com.callador.cs.db.relationbean.AnaTagInfoBean
import com.callador.cs.utils.inflate
import com.callador.cs.utils.setOnEffectiveClickListener

class FilterAnaTagFlowLayout(context: Context, attributeSet: AttributeSet? = null) :
    FlowLayout(context, attributeSet) {

    /**
     * At most one listener is held; setting a new one replaces the old, and null stops
     * notifications.
     */
    private var onNewTagListener: OnTagChangeListener? = null

    fun setOnNewTagListener(onNewTagListener: OnTagChangeListener?) {
        this.onNewTagListener = onNewTagListener
    }

    init {
        inflate(R.layout.layout_tag_flow, true)
    }

    /**
     * This clears existing chips first; a null list leaves the layout empty, and tags with empty
     * names are skipped.
     */
    fun setup(tagList: List<AnaTagInfoBean>?, isBlueText: Boolean) {
        val layoutInflater = LayoutInflater.from(context)
        removeAllViews()
        tagList?.forEach {
            val view = createTagView(layoutInflater, it, isBlueText)
            view?.run {
                addView(view)
            }
        }
    }

    fun setup(tag: AnaTagInfoBean, isBlueText: Boolean) {
        val layoutInflater = LayoutInflater.from(context)
        val tagView = createTagView(layoutInflater, tag, isBlueText)
        removeAllViews()
        tagView?.run {
            // INVISIBLE still lays the chip out, so its width can be measured before deciding to
            // show it.
            visibility = View.INVISIBLE
            addView(this)
            // The first post waits for this container's layout to give a width. The inner post on
            // the chip waits for the chip's own layout before the two widths are compared.
            this@FilterAnaTagFlowLayout.post {
                val containerWidth = this@FilterAnaTagFlowLayout.width
                this.post {
                    // A chip as wide as or wider than the container is dropped, leaving the layout
                    // empty.
                    if (this.width < containerWidth) {
                        this.visibility = View.VISIBLE
                    } else {
                        removeAllViews()
                    }
                }
            }
        }
    }

    private fun createTagView(
        layoutInflater: LayoutInflater,
        tag: AnaTagInfoBean,
        isBlueText: Boolean
    ): TextView? {
        if (!TextUtils.isEmpty(tag.htTagInfo.tagName)) {
            val tagView =
                layoutInflater.inflate(R.layout.layout_filter_flowlaytou_tag_detail, null) as TextView
            tagView.text = tag.htTagInfo.tagName
            // The initial selected state comes from the bean, so a rebuilt list keeps earlier
            // selections.
            tagView.isSelected = tag.isSelected
            if (isBlueText) {
                tagView.setTextColor(Color.parseColor("#148DFF"))
            }
            tagView.setOnEffectiveClickListener {
                //通知数据更改
                tag.isSelected = !tag.isSelected
                tagView.isSelected = tag.isSelected
                onNewTagListener?.updateSelect(tag)
            }
            return tagView
        }
        return null
    }

    interface OnTagChangeListener {
        fun updateSelect(tag: AnaTagInfoBean)
    }

}
