/*
 * Suspending step that asks the activity to run refreshWaterInfo.
 */
package com.callador.cs.ui

class DealLocalBroadcastRefreshCoroutine(private val activity: CameraKtActivity) {

    suspend operator fun invoke() {
        activity.refreshWaterInfo()
    }
}
