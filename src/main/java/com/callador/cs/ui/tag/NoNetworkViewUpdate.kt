/*
 * Shows the no-network tip and hides the loading view when offline, and does the reverse when
 * online.
 */
package com.callador.cs.ui.tag

import androidx.core.view.isGone
import androidx.core.view.isVisible

/**
 * 根据网络状态 来刷新界面
 * */
internal class NoNetworkViewUpdate(
    private val activity: TagNewListActivity,
    private val isNetOk: Boolean,
) {
    fun update() {
        activity.binding.noNetTipView.isGone = isNetOk
        activity.binding.loadingView.isVisible = isNetOk
    }
}
