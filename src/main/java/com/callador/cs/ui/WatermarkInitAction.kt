/*
 * A no-argument callback that refreshes watermark info on the main thread and may reset location
 * and weather.
 */
package com.callador.cs.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class WatermarkInitAction(
    private val scope: CoroutineScope,
    private val resetLocation: Boolean,
    private val activity: CameraKtActivity
) : () -> Unit {

    override fun invoke() {
        scope.launch(Dispatchers.Main) {
            activity.refreshWaterInfo()
        }
        if (resetLocation) {
            activity.resetLocationAndWeather()
        }
        // The flag is set right away, possibly before the launched refresh has run.
        activity.hasInitWater = true
    }
}
