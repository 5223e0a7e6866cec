package com.callador.cs.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.callador.cs.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 居中的确认/取消弹窗（XPopup）：两个按钮都先关闭弹窗再回调。
 * 颜色如 "#F82626"，为 null 时用布局里的颜色；bgColor 是确认按钮的底色。
 */
class CommonCenterPop(
    context: Context,
    private val title: String,
    private val content: String,
    private val contentCenter: Boolean = true,
    private val cancelTextColor: String? = null,
    private val cancelText: String = "取消",
    private val confirmTextColor: String? = null,
    private val confirmText: String = "确定",
    private val bgColor: String? = null,
) : CenterPopupView(context) {
    private var onConfirmCancelListener: OnConfirmCancelListener? = null

    /**
     * 按取消时调用它的 onConfirm
     */
    private var onCancelListener: OnConfirmCancelListener? = null

    override fun getImplLayoutId(): Int = R.layout.pop_common_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).apply {
            text = content
            gravity = if (contentCenter) Gravity.CENTER else Gravity.START
        }
        findViewById<TextView>(R.id.tvCancel).apply {
            text = cancelText
            cancelTextColor?.let { setTextColor(Color.parseColor(it)) }
            setOnClickListener {
                dismiss()
                onConfirmCancelListener?.onCancel()
                onCancelListener?.onConfirm()
            }
        }
        findViewById<TextView>(R.id.tvConfirm).apply {
            text = confirmText
            bgColor?.let {
                setBackgroundColor(Color.parseColor(it))
                setTextColor(Color.WHITE)
            }
            confirmTextColor?.let { setTextColor(Color.parseColor(it)) }
            setOnClickListener {
                dismiss()
                onConfirmCancelListener?.onConfirm()
            }
        }
    }

    fun setOnConfirmCancelListener(listener: OnConfirmCancelListener) {
        onConfirmCancelListener = listener
    }

    /**
     * isConfirm 为 true 是确认，false 是取消
     */
    fun setOnConfirmCancelListener(listener: (isConfirm: Boolean) -> Unit) {
        onConfirmCancelListener = object : OnConfirmCancelListener {
            override fun onConfirm() = listener(true)
            override fun onCancel() = listener(false)
        }
    }

    fun setOnCancelListener(listener: OnConfirmCancelListener) {
        onCancelListener = listener
    }

    interface OnConfirmCancelListener {
        fun onConfirm()

        fun onCancel() {}
    }
}
