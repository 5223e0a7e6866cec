/*
 * Shows a centered popup with a title, a progress bar that callers update while work runs, and a
 * cancel button that closes it. The binding is only set in onCreate, so the setters and getters
 * work only after the popup's content has been created. Every dismiss, including the one from
 * cancel, then runs the stored dismiss action.
 */
package com.callador.cs.dialog

import android.content.Context
import com.callador.cs.R
import com.callador.cs.databinding.ShareLoadingPopupBinding
import com.lxj.xpopup.core.CenterPopupView

class ShareLoadingPop(ctx: Context) : CenterPopupView(ctx) {

    private lateinit var binding: ShareLoadingPopupBinding

    override fun getImplLayoutId(): Int {
        return R.layout.share_loading_popup
    }

    override fun onCreate() {
        super.onCreate()
        // Until this runs the lateinit binding is unset, and the progress methods would throw if
        // called.
        binding = ShareLoadingPopupBinding.bind(contentView)
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 設置 progress
     */
    fun setProgress(progress: Int) {
        // Android's ProgressBar animates to the new value and keeps it within its min and max.
        binding.pbProgress?.setProgress(progress, true)
    }

    fun setProgressDetail(max: Int, title: String) {
        binding.tvTitle.text = title
        binding.pbProgress.max = max
    }

    fun setProgressMax(max: Int) {
        binding.pbProgress.max = max
    }

    fun getProgressMax(): Int {
        return binding.pbProgress.max
    }

    fun setProgressTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setProgressDetail(currentProgress: Int) {
        binding.pbProgress.progress = currentProgress
    }

    fun getProgress(): Int {
        return binding.pbProgress.progress
    }

    override fun dismiss() {
        super.dismiss()
        // The action runs after the base dismiss on every call, so it also fires when cancel is
        // tapped.
        onDismissAction?.invoke()
    }

    // 每次dismiss() 都會執行
    private var onDismissAction : (() -> Unit)? = null

    fun setOnDismissAction(action: () -> Unit) {
        onDismissAction = action
    }
}
