/*
 * Suspending RecoverScreenVM extension whose whole work is one updatePhotoUse() call.
 */
package com.callador.cs.ui.compose

internal suspend fun RecoverScreenVM.updateDBPhotoUseTask() {
    updatePhotoUse()
}
