/*
 * Shows a failure popup (status 2) for 1.5 seconds. The finally block dismisses it even if the
 * coroutine is cancelled.
 */
package com.callador.cs.adapter

import android.view.View
import com.callador.cs.utils.DialogUtils
import kotlinx.coroutines.delay

internal suspend fun showRecognizeFailedPopup(btn: View) {
    val popup = DialogUtils.showLoadingStatus(btn.context,2,"抱歉\n识别失败")
    try {
        delay(1500)
    } finally {
        popup?.dismiss()
    }
}
