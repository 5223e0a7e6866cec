package com.callador.cs.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.callador.cs.R

/**
 * 一行只读的 "名称 + 内容"，名称取自 app:ukv_key
 */
class UIKeyValueSingleText(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val tvKey: TextView
    private val tvValue: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_key_value_text, this)
        tvKey = findViewById(R.id.tvKey)
        tvValue = findViewById(R.id.tvValue)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIKeyValueView)
            tvKey.text = typedArray.getString(R.styleable.UIKeyValueView_ukv_key) ?: ""
            typedArray.recycle()
        }
    }

    fun setText(text: String) {
        tvValue.setTextColor(Color.parseColor("#E6000000"))
        tvValue.text = text
    }

    /**
     * 内容为空时显示灰色的 placeholder
     */
    fun setTextCanNull(text: String?, placeholder: String) {
        if (text.isNullOrEmpty()) {
            tvValue.setTextColor(Color.parseColor("#4D000000"))
            tvValue.text = placeholder
        } else {
            setText(text)
        }
    }
}
