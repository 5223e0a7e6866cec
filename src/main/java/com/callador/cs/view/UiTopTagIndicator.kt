/*
 * A row of three selectable tabs whose taps report the fixed codes "1", "2" and "3" to an optional
 * TagUpdateChangeCallback. Selection lives only in each TextView's isSelected flag.
 * updateSelectStatus sets it from a code, getCurrentShowStatus reads the first selected tab back,
 * and scrollToPosition sends that code to the callback again. updateVisibleStatus hides or shows
 * tabs and can preselect the first visible one.
 */
package com.callador.cs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callador.cs.R

class UiTopTagIndicator @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0,
                                                  defStyleRes: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes){
    private var tvCompany: TextView? = null
    private var tvProject: TextView? = null
    private var tvPerson: TextView? = null

    /**
     * This starts as true, but when the view is built with XML attributes it is overwritten by the
     * first styleable attribute, which defaults to false.
     */
    private var showPersonIndicator: Boolean = true
    private var currentSetSelectStatus: Boolean = false

    private var tagUpdateChangeCallback: TagUpdateChangeCallback? = null

    init {
        init(context, attrs)
    }

    fun getTagUpdateChangeCallback(): TagUpdateChangeCallback? {
        return tagUpdateChangeCallback
    }

    fun setTagUpdateChangeCallback(tagUpdateChangeCallback: TagUpdateChangeCallback?) {
        this.tagUpdateChangeCallback = tagUpdateChangeCallback
    }

    interface TagUpdateChangeCallback {
        fun checkCurrentTab(currentIndicator: String)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.ui_top_tag_indicator, this)
        tvCompany = view.findViewById(R.id.tvCompany)
        tvProject = view.findViewById(R.id.tvProject)
        tvPerson = view.findViewById(R.id.tvPerson)
        // Load attributes
        if(null != attrs) {
            // The TypedArray from obtainStyledAttributes has to be recycled, so recycle stays
            // after the value is read.
            val ta = getContext().obtainStyledAttributes(attrs, R.styleable.UiTopTagIndicator)
            showPersonIndicator = ta.getBoolean(0, false)
            tvPerson?.visibility = if(showPersonIndicator) View.VISIBLE else View.GONE
            ta.recycle()
        }
        (tvCompany)?.setOnClickListener {
            // A tap only reports its code and does not change the highlight, so the callback has
            // to call updateSelectStatus or updateChangeSelect to move it.
            tagUpdateChangeCallback?.checkCurrentTab("1")
        }
        tvProject?.setOnClickListener {
            tagUpdateChangeCallback?.checkCurrentTab("2")
        }
        tvPerson?.setOnClickListener {
            tagUpdateChangeCallback?.checkCurrentTab("3")
        }
    }
    fun updateVisibleStatus(showCompany: Boolean, showProject: Boolean, showPersonTag: Boolean, setSelectStatus: Boolean = false) {
        this.tvCompany?.visibility = if(showCompany) View.VISIBLE else View.GONE
        this.tvProject?.visibility = if(showProject) View.VISIBLE else View.GONE
        this.tvPerson?.visibility = if(showPersonTag) View.VISIBLE else View.GONE

        // Preselection only adds a selection: company wins over project, the person tab is never
        // preselected, and tabs selected earlier keep their state. For example, showCompany false
        // with showProject true selects the project tab.
        if(setSelectStatus) {
            currentSetSelectStatus = true

            if(showCompany)
                this.tvCompany?.isSelected = true
            else if(showProject)
                this.tvProject?.isSelected = true
        }
    }
    fun updateSelectStatus(currentIndicator: String) {
        // Each tab is compared with the code, so any value other than "1" to "3", including "",
        // clears all three tabs.
        this.tvCompany?.isSelected = (currentIndicator == "1")
        this.tvProject?.isSelected = (currentIndicator == "2")
        this.tvPerson?.isSelected = (currentIndicator == "3")
    }

    /**
     * The selected tab: "1", "2" or "3", or "" when none is selected.
     */
    fun getCurrentShowStatus(): String = when {
        // When more than one flag is set, the earlier tab wins, checked in the order company,
        // project, person.
        tvCompany?.isSelected == true -> "1"
        tvProject?.isSelected == true -> "2"
        tvPerson?.isSelected == true -> "3"
        else -> ""
    }

    /**
     * Tells the callback the selected tab again, so the page scrolls back to its section.
     */
    fun scrollToPosition() {
        // With no tab selected, the callback receives "".
        tagUpdateChangeCallback?.checkCurrentTab(getCurrentShowStatus())
    }

    /**
     * Selects the tab and scrolls to its section.
     */
    fun updateChangeSelect(currentIndicator: String) {
        updateSelectStatus(currentIndicator)
        scrollToPosition()
    }
}
