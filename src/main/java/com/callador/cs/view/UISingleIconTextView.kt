/*
 * A clickable row that inflates a fixed layout holding a title, a left icon and two divider lines
 * into itself, then fills those children from XML attributes. Every constructor funnels into init,
 * which binds the four child views before anything else runs. setData can then change the title
 * and the left line at runtime.
 */
package com.callador.cs.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callador.cs.R

class UISingleIconTextView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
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
     * These are bound in init, which every constructor calls, so they are ready once construction
     * finishes.
     */
    private lateinit var tvTitle: TextView
    private lateinit var ivLeft: ImageView
    private lateinit var vLineBottom: View
    private lateinit var vLineLeft: View

    private fun init(context: Context, attrs: AttributeSet?) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the root attaches the layout's children to this view, and inflate then
        // returns this same view, so the background below is set on the row itself.
        val container = mInflater.inflate(R.layout.ui_single_icon_textview, this)
        //设置点击背景
        container.setBackgroundResource(R.drawable.bg_common_selector)

        tvTitle = container.findViewById<TextView>(R.id.tvTitle)
        ivLeft = container.findViewById<ImageView>(R.id.ivLeft)
        vLineLeft = container.findViewById<View>(R.id.vLineLeft)
        vLineBottom = container.findViewById<View>(R.id.vLineBottom)

        // The one-argument constructor passes null here, so a view created in code keeps the
        // layout's own defaults.
        if (attrs != null) {
            /* 获取自定义属性 */
            val typedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.UISingleIconTextView)

            // Attributes are read by position in the styleable array: 3 is the title text, 2 the
            // left drawable, 1 the bottom line (shown unless set) and 0 the left line (hidden
            // unless set).
            val text = typedArray.getString(3)

            val leftImg = typedArray.getDrawable(2)

            val lineBottom = typedArray.getBoolean(1, true)
            val lineLeft = typedArray.getBoolean(0, false)

            // INVISIBLE keeps each line's space, so hiding a line does not shift the other
            // children.
            vLineBottom.visibility = if (lineBottom) View.VISIBLE else View.INVISIBLE
            vLineLeft.visibility = if (lineLeft) View.VISIBLE else View.INVISIBLE
            ivLeft.setImageDrawable(leftImg)
            // An empty or missing title leaves whatever text the layout itself declares.
            if (!TextUtils.isEmpty(text)) {
                tvTitle.text = text
            }
            typedArray.recycle()
        }

    }


    /**
     * 设置数据
     */
    fun setData(text: String, showLeft: Boolean) {
        // For example, setData("", true) keeps the current title and only makes the left line
        // visible.
        if (text.isNotEmpty()) {
            tvTitle.text = text
        }
        vLineLeft.visibility = if (showLeft) View.VISIBLE else View.INVISIBLE
    }

}
