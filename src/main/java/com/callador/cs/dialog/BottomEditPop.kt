/*
 * Shows a bottom popup with a title, a text field and cancel and confirm buttons, and overrides
 * each default text only when its constructor value is non-null. onCreate binds the layout, fills
 * the views, then wires the clicks. Both buttons dismiss the popup before calling the listener set
 * through setOnConfirmCancelListener; confirm passes the trimmed input.
 */
package com.callador.cs.dialog

import android.content.Context
import android.text.InputFilter
import android.view.View
import com.callador.cs.R
import com.callador.cs.databinding.BottomEditPopBinding
import com.callador.cs.utils.setOnEffectiveClickListener
import com.lxj.xpopup.core.BottomPopupView

/**
 * Description: 底部输入
 */
class BottomEditPop(ctx: Context, val title: String? = null, val content: String? = null,
    val hint: String? = null, private val cancelTxt: String? = null,
    private val confirmTxt: String? = null, val maxLength: Int = 0
) : BottomPopupView(ctx) {

    private var _binding: BottomEditPopBinding? = null
    /**
     * Throws if read before onCreate has set _binding.
     */
    private val binding get() = _binding!!
    private var onConfirmCancelListener : OnConfirmCancelListener ?= null

    fun setOnConfirmCancelListener(listener: OnConfirmCancelListener) {
        onConfirmCancelListener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.bottom_edit_pop
    }

    override fun onCreate() {
        super.onCreate()
        // Binds the first child of the popup container, so initData and initClick must run after
        // this line.
        _binding = BottomEditPopBinding.bind(bottomPopupContainer.getChildAt(0))
        initData()
        initClick()
    }

    private fun initData() {
        binding.apply {
            title?.let {
                tvTitle.text = it
            }
            hint?.let {
                etContent.hint = it
            }
            content?.let {
                etContent.setText(it)
            }
            cancelTxt?.let {
                tvCancel.text = it
            }
            confirmTxt?.let {
                tvConfirm.text = it
            }
            // A maxLength of zero or less leaves input unlimited. The filter is set after setText,
            // so a longer preset content is kept.
            if (maxLength > 0) {
                etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
        }
    }

    private fun initClick() {
        binding.apply {
            tvConfirm.setOnEffectiveClickListener(clickListener = confirmClickListener(this, this@BottomEditPop))
            // The listener is optional; onCancel does nothing unless overridden.
            tvCancel.setOnEffectiveClickListener(clickListener = {
                dismiss()
                onConfirmCancelListener?.onCancel()
            })
            etContent.requestFocus()
        }
    }

    /**
     * 确认：关闭弹窗，把输入的文字（去掉首尾空白）交出去
     */
    private fun confirmClickListener(binding: BottomEditPopBinding, pop: BottomEditPop): (View) -> Unit = {
        pop.dismiss()
        onConfirmCancelListener?.onConfirm(binding.etContent.text.toString().trim())
    }

    /**
     * 确认点击的回调
     */
    interface OnConfirmCancelListener {
        fun onConfirm(text: String)

        /**
         * Has an empty default, so implementers only need onConfirm.
         */
        fun onCancel() {}
    }

}
