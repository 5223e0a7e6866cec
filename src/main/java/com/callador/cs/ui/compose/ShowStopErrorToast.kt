/*
 * Shows the given error message as a long toast.
 */
package com.callador.cs.ui.compose

import com.braveren.base.util.ToastUtils

/**
 * 失败提示
 */
internal fun showStopErrorToast(errorMsg: String) {
    ToastUtils.showLong(errorMsg)
}
