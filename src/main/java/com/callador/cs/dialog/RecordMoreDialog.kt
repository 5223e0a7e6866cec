/*
 * Shows a more-actions popup beside an anchor view, with six rows that each report a fixed integer
 * code to one listener and then close the popup. The constructor inflates and binds the layout,
 * sets the placement, forces some rows visible and wires the clicks. setOnItemClickListener can
 * therefore be called at any time before a tap.
 */
package com.callador.cs.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.callador.cs.R
import com.callador.cs.databinding.DialogRecordMoreBinding
import com.callador.cs.utils.setOnEffectiveClickListener
import razerdp.basepopup.BasePopupWindow

/**
 * Description: 更多菜单弹窗
 */
class RecordMoreDialog(ctx: Context) : BasePopupWindow(ctx) {
    private val binding: DialogRecordMoreBinding
    private var onItemClickListener: OnItemClickListener? = null

    init {
        setContentView(R.layout.dialog_record_more)
        binding = DialogRecordMoreBinding.bind(contentView)
        setPopupGravity(Gravity.CENTER)
        // A negative X offset shifts the popup left by the dp_10 dimension.
        setOffsetX(-context.resources.getDimensionPixelSize(R.dimen.dp_10))
        setBackgroundColor(Color.TRANSPARENT)
        // This later call sets alignment to the anchor's top and right side, so it is the
        // placement that takes effect.
        setPopupGravity(GravityMode.ALIGN_TO_ANCHOR_SIDE,Gravity.TOP or Gravity.RIGHT)
        initData()
    }


    private fun initData() {
        binding.tvSelectPart.text="选择部分"
        binding.llCirculation.isVisible=true
        binding.lineCirculation.isVisible=true
        initClick()
    }


    /**
     * The codes per row are WeChat 0, circulation 1, partial WeChat 2, form 3, feedback 4 and send
     * word 5. The listener runs before dismiss, and with a null listener a tap only closes the
     * popup.
     */
    private fun initClick() {
        binding.llWechat.setOnEffectiveClickListener {
            onItemClickListener?.onClick(it, 0)
            dismiss()
        }
        binding.llSendWord.setOnEffectiveClickListener {
            onItemClickListener?.onClick(it, 5)
            dismiss()
        }
        binding.llWechatPartly.setOnEffectiveClickListener {
            onItemClickListener?.onClick(it, 2)
            dismiss()
        }
        binding.llCirculation.setOnEffectiveClickListener {
            onItemClickListener?.onClick(it, 1)
            dismiss()
        }
        binding.llForm.setOnEffectiveClickListener {
            onItemClickListener?.onClick(it, 3)
            dismiss()
        }
        binding.llFeedback.setOnEffectiveClickListener {
            onItemClickListener?.onClick(it, 4)
            dismiss()
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onClick(view: View, type: Int)
    }

}
