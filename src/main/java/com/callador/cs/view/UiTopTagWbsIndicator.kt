/*
 * Builds a two-tab header that switches between a tag page and a storey page, and reports each tab
 * click to an optional callback. Each tab has a large and a small TextView. When a tab is
 * selected, its large label and its indicator are shown, and the other tab appears in its small
 * form. A click first switches the visuals and then notifies the callback. Texts are pushed in
 * through updateViewStatus. Until the first click, which views are visible is decided by the
 * layout resource, not by this code.
 */
package com.callador.cs.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.callador.cs.R

/**
 * Every constructor routes to init, so the inflation and the click wiring happen the same way
 * however the view is created, from code or from XML.
 */
class UiTopTagWbsIndicator : ConstraintLayout {

    /**
     * tabTag and tabTagLittle are two forms of the same tab label. Only one of them is visible at
     * a time, as chosen by updateCurrentPageStatus.
     */
    private var tabTag: TextView? = null
    private var tabTagLittle: TextView? = null
    private var tabStorey: TextView? = null
    private var tabStoreyLittle: TextView? = null
    private var indicatorTag: View? = null
    private var indicatorStorey: View? = null

    /**
     * Stays null until setTagWbsChangeCallback is called. Clicks still switch the visuals without
     * it.
     */
    private var tagWbsChangeCallback: TagWbsChangeCallback? = null

    fun setTagWbsChangeCallback(tagWbsChangeCallback: TagWbsChangeCallback?) {
        this.tagWbsChangeCallback = tagWbsChangeCallback
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * attrs is accepted but never read. Inflating with this view as the root attaches the layout
     * to it and returns this view, so the lookups below search the freshly attached children.
     */
    @SuppressLint("InflateParams")
    private fun init(context: Context, attrs: AttributeSet?) {
        // find xml
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.ui_top_tag_wbs_indicator, this as ViewGroup)
            .also {
                tabTag = it.findViewById(R.id.tabTag)
                tabTagLittle = it.findViewById(R.id.tabTagLittle)
                tabStorey = it.findViewById(R.id.tabStorey)
                tabStoreyLittle = it.findViewById(R.id.tabStoreyLittle)
                indicatorTag = it.findViewById(R.id.indicatorTag)
                indicatorStorey = it.findViewById(R.id.indicatorStorey)
            }
        // set view click event
        setEvent()
    }

    /**
     * Both forms of a tab react identically. The visual state changes before the callback fires,
     * so the listener sees the header already switched.
     */
    private fun setEvent() {
        tabTag?.setOnClickListener {
            updateCurrentPageStatus(true)
            tagWbsChangeCallback?.showTagPage(true)
        }

        tabTagLittle?.setOnClickListener {
            updateCurrentPageStatus(true)
            tagWbsChangeCallback?.showTagPage(true)
        }

        tabStorey?.setOnClickListener {
            updateCurrentPageStatus(false)
            tagWbsChangeCallback?.showTagPage(false)
        }

        tabStoreyLittle?.setOnClickListener {
            updateCurrentPageStatus(false)
            tagWbsChangeCallback?.showTagPage(false)
        }
    }

    /**
     * For isTagPage true, tabTag, tabStoreyLittle and indicatorTag become VISIBLE, while
     * tabTagLittle, tabStorey and indicatorStorey become GONE. False gives the exact inverse, so
     * three of the six views are always shown.
     */
    private fun updateCurrentPageStatus(isTagPage: Boolean) {
        tabTag?.visibility = when (isTagPage) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        tabTagLittle?.visibility = when (isTagPage) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        tabStorey?.visibility = when (isTagPage) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        tabStoreyLittle?.visibility = when (isTagPage) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        indicatorTag?.visibility = when (isTagPage) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        indicatorStorey?.visibility = when (isTagPage) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    /**
     * A null argument leaves that tab's texts untouched, so one tab can be updated alone. Both
     * forms get the same text, so switching tabs never changes the wording.
     */
    fun updateViewStatus(tagStr: String?, wbsStr: String?) {
        tagStr?.let {
            tabTag?.text = it
            tabTagLittle?.text = it
        }
        wbsStr?.let {
            tabStorey?.text = it
            tabStoreyLittle?.text = it
        }
    }


    /**
     * Receives true for a tag-tab click and false for a storey-tab click. It fires on every click,
     * even when that tab is already selected.
     */
    interface TagWbsChangeCallback {
        fun showTagPage(isShowTagPage: Boolean)
    }
}
