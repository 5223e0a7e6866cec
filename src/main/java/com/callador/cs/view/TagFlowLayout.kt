/*
 * Renders TagInfoBean items as inflated TextView chips inside a FlowLayout and relays taps to an
 * OnTagChangeListener. Both setup overloads clear existing children and build each chip through
 * createTagView, which skips tags with empty content and binds the activated, selected and enabled
 * states. The single-tag overload reveals its one chip only if it fits. The listener is read at
 * tap time, so a null listener just drops events.
 */
package com.callador.cs.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.callador.cs.R
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.utils.inflate
import com.callador.cs.utils.setOnEffectiveClickListener

class TagFlowLayout
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FlowLayout(context, attributeSet) {
    private var onNewTagListener: OnTagChangeListener? = null

    fun setOnNewTagListener(onNewTagListener: OnTagChangeListener?) {
        this.onNewTagListener = onNewTagListener
    }

    init {
        inflate(R.layout.layout_tag_flow, true)
    }

    // Each call replaces earlier children, and a null list leaves the layout empty. Three tags
    // with one empty content yield two chips.
    fun setup(tagList: List<TagInfoBean>?, layoutId: Int = R.layout.layout_flowlaytou_tag_detail) {
        val layoutInflater = LayoutInflater.from(context)
        removeAllViews()
        tagList?.let {
            repeat(it.size) { index ->
                val textView = createTagView(layoutInflater, it[index], layoutId)
                if (null != textView)
                    addView(textView)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setup(tag: TagInfoBean, layoutId: Int = R.layout.layout_flowlaytou_tag_detail) {
        val layoutInflater = LayoutInflater.from(context)
        val tagView = createTagView(layoutInflater, tag, layoutId)
        removeAllViews()
        tagView?.let {
            it.visibility = View.INVISIBLE
            addView(it)
            // Show the tag only once measured and only if it fits within this layout's width
            post {
                // The outer post defers until this layout has its measured width rather than zero,
                // and the inner post waits for the chip's own width. Because the comparison is
                // strict, a 300-wide container shows a 120-wide chip but drops a 300-wide one.
                val maxW = width
                it.post {
                    if (it.width < maxW) {
                        it.visibility = View.VISIBLE
                    } else {
                        removeAllViews()
                    }
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun createTagView(
        layoutInflater: LayoutInflater,
        tag: TagInfoBean,
        layoutId: Int
    ): View? {
        if (TextUtils.isEmpty(tag.htTagInfo.content)) {
            return null
        }
        return (layoutInflater.inflate(layoutId, null) as TextView).apply {
            text = tag.htTagInfo.content
            isActivated = tag.isActive
            isSelected = tag.isSelected
            isEnabled = tag.canSelected
            if (tag.canSelected) {
                setOnEffectiveClickListener(500) {
                    // An active tag only asks the listener to open a new tag. Other tags flip
                    // their selection, mirror it onto the view and report the updated bean.
                    if (tag.isActive) {
                        onNewTagListener?.openNewTag()
                    } else {
                        tag.isSelected = !tag.isSelected
                        isSelected = tag.isSelected
                        onNewTagListener?.updateSelect(tag)
                    }
                }
            }
        }
    }

    interface OnTagChangeListener {
        fun openNewTag()
        fun updateSelect(tag: TagInfoBean)
    }
}
