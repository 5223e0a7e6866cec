package com.callador.cs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callador.cs.R

/**
 * 与 [UISingleIconTextView] 相同的一行（图标 + 文字 + 箭头，同样读 uisitv_* 属性），箭头前多一个提示文字
 */
class UISingleIconTextHintView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val tvHint: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_single_icon_text_hint, this)
        setBackgroundResource(R.drawable.bg_common_selector)
        tvHint = findViewById(R.id.tvHint)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UISingleIconTextView)
            findViewById<ImageView>(R.id.ivLeft).setImageDrawable(typedArray.getDrawable(R.styleable.UISingleIconTextView_uisitv_left_img))
            findViewById<TextView>(R.id.tvTitle).text = typedArray.getString(R.styleable.UISingleIconTextView_uisitv_text) ?: ""
            typedArray.recycle()
        }
    }

    fun setHintText(text: String) {
        tvHint.text = text
    }
}
