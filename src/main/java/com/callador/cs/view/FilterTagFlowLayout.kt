/*
 * Fills a flow layout with clickable tag text views, one for each tag whose content is not empty.
 * Each view's selected state mirrors its tag's isSelected flag. A click flips both and reports the
 * tag to the listener, which is read at click time. The single-tag setup adds its view hidden and,
 * after layout, shows it only if it is narrower than the layout.
 */
package com.callador.cs.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.callador.cs.R
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.utils.inflate
import com.callador.cs.utils.setOnEffectiveClickListener

class FilterTagFlowLayout(context: Context, attributeSet: AttributeSet? = null) : FlowLayout(context, attributeSet) {

    private var onNewTagListener: OnTagChangeListener? = null

    fun setOnNewTagListener(onNewTagListener: OnTagChangeListener?) {
        this.onNewTagListener = onNewTagListener
    }


    init {
        inflate(R.layout.layout_tag_flow, true)
    }

    /**
     * isBlueText 为 true 时使用蓝色字体
     */
    fun setup(tagList: List<TagInfoBean>?, isBlueText: Boolean) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        removeAllViews()

        if (tagList == null) {
            return
        }
        for (i in tagList.indices) {
            // Tags with empty content give null and are skipped, so there can be fewer children
            // than tags.
            val tagView: TextView = createTagView(layoutInflater, tagList[i], isBlueText) ?: continue
            addView(tagView)
        }
    }

    fun setup(tag: TagInfoBean, isBlueText: Boolean) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val tagView: TextView? = createTagView(layoutInflater, tag, isBlueText)

        // Old children are cleared even when the tag has empty content, which leaves the layout
        // empty.
        removeAllViews()
        if (tagView != null) {
            tagView.visibility = INVISIBLE
            addView(tagView)
            // Show the tag only if it fits into the layout's width, otherwise drop it
            this.post {
                val width = this.width

                // The second post runs after the tag view is measured; an equal width counts as
                // not fitting.
                tagView.post {
                    if (tagView.width < width) {
                        tagView.visibility = VISIBLE
                    } else {
                        removeAllViews()
                    }
                }
            }
        }
    }

    private fun createTagView(layoutInflater: LayoutInflater, tag: TagInfoBean, isBlueText: Boolean): TextView? {
        if (TextUtils.isEmpty(tag.htTagInfo.content)) {
            return null
        }

        // With no parent given, the root layout attributes of this layout file are not applied.
        val tagView = layoutInflater.inflate(R.layout.layout_filter_flowlaytou_tag_detail, null) as TextView
        tagView.text = tag.htTagInfo.content
        tagView.isSelected = tag.isSelected

        if (isBlueText) {
            tagView.setTextColor(Color.parseColor("#148DFF"))
        }

        tagView.setOnEffectiveClickListener {
            // Changes the shared bean itself, so the caller's list holds the new state before the
            // listener runs.
            tag.isSelected = !tag.isSelected
            tagView.isSelected = tag.isSelected

            onNewTagListener?.updateSelect(tag)
        }

        return tagView
    }

    interface OnTagChangeListener {
        fun updateSelect(tag: TagInfoBean)
    }
}
