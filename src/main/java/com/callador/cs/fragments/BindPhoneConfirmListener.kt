/*
 * Dialog listener that, when the user confirms, opens the phone-binding screen with the dialog's
 * context and the stored user token; cancelling does nothing.
 */
package com.callador.cs.fragments

import com.callador.cs.dialog.CommonConfirmCancelDialog
import com.callador.cs.ui.account.BindPhoneActivity
import com.callador.cs.utils.SPManagerUtils

class BindPhoneConfirmListener(private val dialog: CommonConfirmCancelDialog) :
    CommonConfirmCancelDialog.OnConfirmCancelListener {
    override fun onConfirm(value: Any?) {
        BindPhoneActivity.open(dialog.context, SPManagerUtils.getUserToken()?:"")
    }

    override fun onCancel() {
    }
}
