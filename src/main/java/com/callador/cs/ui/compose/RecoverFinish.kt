/*
 * Shows a short toast with the recover_success string and changes no state.
 */
package com.callador.cs.ui.compose

import com.callador.cs.R
import com.braveren.base.util.ToastUtils
import com.braveren.base.util.getStringRes

internal suspend fun recoverFinish() {
    ToastUtils.showShort(getStringRes(R.string.recover_success))
}
