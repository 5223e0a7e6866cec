/*
 * Stores the observed watermark info on the activity, then runs fixLogoData with a callback that
 * refreshes watermark info on the main thread.
 */
package com.callador.cs.ui

import com.callador.cs.db.relationbean.DBWatermarkInfo
import kotlinx.coroutines.CoroutineScope

class InitCameraWaterObserveCoroutine(
    private val activity: CameraKtActivity,
    private val info: DBWatermarkInfo
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        activity.cameraMarkInfo = info
        activity.fixLogoData(InitCameraWaterRefreshLaunch(scope, activity))
    }
}
