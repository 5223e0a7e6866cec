/*
 * Callback passed to fixLogoData; each call launches a main-dispatcher coroutine in the stored
 * scope that refreshes the activity's watermark info.
 */
package com.callador.cs.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitCameraWaterRefreshLaunch(
    private val scope: CoroutineScope,
    private val activity: CameraKtActivity
) : () -> Unit {

    override fun invoke() {
        scope.launch(Dispatchers.Main) {
            InitCameraWaterRefreshCoroutine(activity).invoke()
        }
    }
}
