package com.callador.cs.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.callador.cs.R

/**
 * 列表顶部的加载提示条：转圈 + 提示文字
 */
class UiTopLoadingView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val tvLoadingTip: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_top_loading, this)
        gravity = Gravity.CENTER
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        setBackgroundColor(Color.parseColor("#E8F3FF"))
        tvLoadingTip = findViewById(R.id.tvLoadingTip)
    }

    fun setLoadingTip(tip: String) {
        tvLoadingTip.text = tip
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
