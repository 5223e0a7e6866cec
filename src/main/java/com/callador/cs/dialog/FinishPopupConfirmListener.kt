/*
 * Runs the given callback when the popup's confirm action fires.
 */
package com.callador.cs.dialog

class FinishPopupConfirmListener(
    private val okCallBack: () -> Unit
) : CommonCenterPop.OnConfirmCancelListener {
    override fun onConfirm() {
        okCallBack()
    }
}
