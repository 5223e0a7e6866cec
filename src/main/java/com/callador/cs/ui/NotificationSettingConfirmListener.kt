/*
 * Confirm/cancel listener that sends the user to notification settings on confirm, while cancel
 * does nothing.
 */
package com.callador.cs.ui

import com.callador.cs.dialog.CommonConfirmCancelDialog

class NotificationSettingConfirmListener(
    private val activity: MainActivity,
) : CommonConfirmCancelDialog.OnConfirmCancelListener {
    override fun onConfirm(value: Any?) {
        activity.jumpNotificationSetting()
    }

    override fun onCancel() {
    }
}
