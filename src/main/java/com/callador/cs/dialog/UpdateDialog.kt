/*
 * Shows an update prompt built from an UpdateInfo at 90% of the screen width, which tapping
 * outside or pressing back cannot close. When isForceUpdate is "1", cancel is hidden and
 * confirming leaves the dialog open. Otherwise confirm closes it before calling the listener.
 */
package com.callador.cs.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.callador.cs.R
import com.callador.cs.databinding.DialogUpdateBinding
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.csnet.bean.response.UpdateInfo
import razerdp.basepopup.BasePopupWindow

class UpdateDialog(ctx: Context, private val updateInfo: UpdateInfo) : BasePopupWindow(ctx) {

    private val binding: DialogUpdateBinding

    var onConfirmCancelListener: OnConfirmCancelListener? = null

    init {
        setContentView(R.layout.dialog_update)
        binding = DialogUpdateBinding.bind(getContentView())
        setPopupGravity(Gravity.CENTER)
        setWidth((ScreenUtils.getScreenWidth() * 0.9).toInt())
        setOutSideDismiss(false)
        setBackPressEnable(false)

        initData()
    }

    private fun initData() {
        // Only the exact string "1" counts as forced, so any other value, null included, shows
        // cancel.
        binding.tvCancel.visibility = if (updateInfo.isForceUpdate == "1") View.GONE else View.VISIBLE
        // The update_title resource is used as a format string, and targetVersion fills its
        // placeholder.
        binding.tvTitle.text =
            String.format(
                context.resources.getString(R.string.update_title),
                updateInfo.targetVersion
            )
        binding.tvContent.text = updateInfo.versionContent ?: ""
        initClick()
    }

    private fun initClick() {
        binding.tvOk.setOnEffectiveClickListener {
            if (updateInfo.isForceUpdate != "1") {
                dismiss()
            }
            // The listener gets null on every confirm, and for a non-forced update this comes
            // after the dismiss.
            onConfirmCancelListener?.onConfirm(null)
        }

        binding.tvCancel.setOnEffectiveClickListener {
            dismiss()
        }
    }

    interface OnConfirmCancelListener {
        fun onConfirm(value: Any?)
    }
}
