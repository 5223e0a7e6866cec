/*
 * Suspending RecoverScreenVM extension whose whole work is one updateWatermarkDetail() call.
 */
package com.callador.cs.ui.compose

internal suspend fun RecoverScreenVM.updateDBWatermarkDetailTask() {
    updateWatermarkDetail()
}
