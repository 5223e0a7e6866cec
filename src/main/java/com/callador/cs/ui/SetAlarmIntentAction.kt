/*
 * A private extension that passes straight through to AppExt.setAlarmIntent, with no arguments or
 * checks.
 */
package com.callador.cs.ui

import com.callador.cs.ktext.AppExt

private fun CreateRecordActivity.setAlarmIntentAction() {
    AppExt.setAlarmIntent()
}
