package com.callador.cs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.callador.cs.R

/**
 * 一行 "名称 + 输入框"，名称取自 app:ukv_key
 */
class UIKeyValueEditText(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val editView: EditText
    private val tvKey: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_key_value, this)
        tvKey = findViewById(R.id.tvKey)
        editView = findViewById(R.id.etValue)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIKeyValueView)
            tvKey.text = typedArray.getString(R.styleable.UIKeyValueView_ukv_key) ?: ""
            typedArray.recycle()
        }
    }

    fun getText(): CharSequence = editView.text ?: ""

    fun setText(text: String) {
        editView.setText(text)
    }
}
