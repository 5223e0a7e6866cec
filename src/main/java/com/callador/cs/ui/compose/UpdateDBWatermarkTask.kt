/*
 * Suspending RecoverScreenVM extension whose whole work is one updateWatermark() call.
 */
package com.callador.cs.ui.compose

internal suspend fun RecoverScreenVM.updateDBWatermarkTask() {
    updateWatermark()
}
