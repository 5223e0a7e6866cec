/*
 * A clickable row with a title, a content text, an optional right arrow and two divider lines,
 * inflated into itself from a fixed layout. All four constructors run init, which binds the
 * children and applies any XML attributes once. Afterwards setData replaces the content text, sets
 * the arrow, and can recolor the content from a color string. The title is set only through XML.
 */
package com.callador.cs.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callador.cs.R

class UISingleLineTextView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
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
     * Bound in init, which every constructor calls, so they are set before setData can be reached.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var vLineBottom: View
    private lateinit var vLineLeft: View
    private lateinit var ivRight: ImageView

    private fun init(context: Context, attrs: AttributeSet?) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // inflate with this as root attaches the children here and returns this view, so the
        // background is set on the row itself.
        val container = mInflater.inflate(R.layout.ui_single_line_text, this)
        //设置点击背景
        container.setBackgroundResource(R.drawable.bg_common_white_selector)

        tvTitle = container.findViewById(R.id.tvTitle)
        tvContent = container.findViewById(R.id.tvContent)
        vLineBottom = container.findViewById(R.id.vLineBottom)
        vLineLeft = container.findViewById(R.id.vLineLeft)
        ivRight = container.findViewById(R.id.ivRight)

        if (attrs != null) {
            /* 获取自定义属性 */
            val typedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.UISingleLineTextView)
            // Positions in the styleable array: 0 is the left line (hidden unless set), 1 the
            // bottom line (shown unless set), 2 the right arrow (hidden unless set), 3 the title
            // and 4 the content.
            val lineLeft = typedArray.getBoolean(0, false)
            val rightArrow = typedArray.getBoolean(2, false)
            val lineBottom = typedArray.getBoolean(1, true)

            val text = typedArray.getString(3)
            val content = typedArray.getString(4)

            vLineBottom.visibility = if (lineBottom) View.VISIBLE else View.INVISIBLE
            vLineLeft.visibility = if (lineLeft) View.VISIBLE else View.INVISIBLE
            // GONE frees the arrow's space, while INVISIBLE keeps each line's space.
            ivRight.visibility = if (rightArrow) View.VISIBLE else View.GONE

            // Empty or missing strings keep the text the layout already declares.
            if (!TextUtils.isEmpty(text)) {
                tvTitle.text = text
            }
            if (!TextUtils.isEmpty(content)) {
                tvContent.text = content
            }
            typedArray.recycle()
        }

    }

    /**
     * 设置数据
     */
    fun setData(text: String?, showRightArrow: Boolean = false, textColor: String? = null) {
        // Null or empty input clears the content and falls back to a fixed hint, which a TextView
        // shows only while its text is empty.
        if (text.isNullOrEmpty()) {
            tvContent.hint = "无"
            tvContent.text = ""
        } else {
            tvContent.text = text
        }
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse. A null or empty textColor keeps
        // the current color, so a color set earlier stays in effect.
        if (!textColor.isNullOrEmpty()) {
            tvContent.setTextColor(Color.parseColor(textColor))
        }
        // The arrow is reset on every call, so setData("x") hides an arrow that XML showed.
        ivRight.visibility = if (showRightArrow) View.VISIBLE else View.GONE
    }

}
