package com.callador.cs.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.callador.cs.R
import com.callador.cs.beans.SelectKeyValue
import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部选择弹窗：每个 SelectKeyValue 一行，选中后关闭弹窗并回调
 */
class CommonBottomSelectDialog(
    context: Context,
    private val list: MutableList<SelectKeyValue>
) : BottomPopupView(context) {
    private var listener: CommonBottomSelectListener? = null

    override fun getImplLayoutId(): Int = R.layout.pop_common_bottom_select

    override fun onCreate() {
        super.onCreate()
        val llSelect = findViewById<LinearLayout>(R.id.llSelect)
        list.forEach { selectKeyValue ->
            val row = LayoutInflater.from(context)
                .inflate(R.layout.item_common_select, llSelect, false) as TextView
            row.text = selectKeyValue.value
            selectKeyValue.txtColor?.let { row.setTextColor(it) }
            row.setOnClickListener {
                dismiss()
                listener?.onSelect(selectKeyValue)
            }
            llSelect.addView(row)
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }

    fun setCommonBottomSelectListener(listener: CommonBottomSelectListener) {
        this.listener = listener
    }

    interface CommonBottomSelectListener {
        fun onSelect(selectKeyValue: SelectKeyValue)
    }
}
