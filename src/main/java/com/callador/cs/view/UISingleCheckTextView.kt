package com.callador.cs.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callador.cs.R

/**
 * 可勾选的一行文字（切换项目等）。勾选状态就是本 View 的 isSelected，右侧勾选图标跟随它。
 */
open class UISingleCheckTextView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val tvTitle: TextView
    private val ivIcon: ImageView
    private val ivCheck: ImageView
    private val vLineBottom: View

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_single_check_text, this)
        setBackgroundResource(R.drawable.bg_common_white_selector)
        tvTitle = findViewById(R.id.tvTitle)
        ivIcon = findViewById(R.id.ivIcon)
        ivCheck = findViewById(R.id.ivCheck)
        vLineBottom = findViewById(R.id.vLineBottom)
    }

    /**
     * @param isLast 最后一行不显示底部分割线
     * @param showIcon 左侧显示组织图标
     * @param enable 不可选时文字置灰，不显示勾选图标
     */
    fun setData(isLast: Boolean, text: String?, checked: Boolean, showIcon: Boolean, enable: Boolean) {
        tvTitle.text = text ?: ""
        tvTitle.setTextColor(Color.parseColor(if (enable) "#E6000000" else "#4D000000"))
        vLineBottom.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        ivIcon.visibility = if (showIcon) View.VISIBLE else View.GONE
        ivCheck.visibility = if (enable) View.VISIBLE else View.INVISIBLE
        updateCheckStatus(checked)
    }

    fun updateCheckStatus(checked: Boolean) {
        isSelected = checked
    }
}
