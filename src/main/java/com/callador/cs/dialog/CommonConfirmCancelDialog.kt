package com.callador.cs.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.callador.cs.R
import razerdp.basepopup.BasePopupWindow

/**
 * 通用确认/取消弹窗：两个按钮都先关闭弹窗，确认时把 value 交给监听
 */
class CommonConfirmCancelDialog(
    ctx: Context,
    title: String,
    text: String,
    leftText: String = "取消",
    rightText: String = "确定",
    private val value: Any? = null,
    confirmText: String? = null,
) : BasePopupWindow(ctx) {
    private var onConfirmCancelListener: OnConfirmCancelListener? = null
    private val tvConfirm: TextView

    init {
        setContentView(R.layout.pop_common_confirm)
        setPopupGravity(Gravity.CENTER)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = text
        tvConfirm = findViewById(R.id.tvConfirm)
        // confirmText 优先于 rightText
        tvConfirm.text = confirmText ?: rightText
        tvConfirm.setOnClickListener {
            dismiss()
            onConfirmCancelListener?.onConfirm(value)
        }
        findViewById<TextView>(R.id.tvCancel).apply {
            this.text = leftText
            setOnClickListener {
                dismiss()
                onConfirmCancelListener?.onCancel()
            }
        }
    }

    fun setOnConfirmCancelListener(listener: OnConfirmCancelListener) {
        onConfirmCancelListener = listener
    }

    /**
     * color 如 "#148DFF"
     */
    fun updateConfirmColor(color: String) {
        tvConfirm.setTextColor(Color.parseColor(color))
    }

    interface OnConfirmCancelListener {
        /**
         * 确认时带回弹窗的 value；不关心 value 的实现只覆写 onConfirm()
         */
        fun onConfirm(value: Any?) = onConfirm()

        fun onConfirm() {}

        fun onCancel() {}
    }
}
