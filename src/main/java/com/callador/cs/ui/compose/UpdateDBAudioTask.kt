/*
 * Suspending RecoverScreenVM extension whose whole work is one updateAudio() call.
 */
package com.callador.cs.ui.compose

internal suspend fun RecoverScreenVM.updateDBAudioTask() {
    updateAudio()
}
