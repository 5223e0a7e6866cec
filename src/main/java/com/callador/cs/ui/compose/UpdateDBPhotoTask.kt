/*
 * Suspending RecoverScreenVM extension whose whole work is one updatePhoto() call.
 */
package com.callador.cs.ui.compose

internal suspend fun RecoverScreenVM.updateDBPhotoTask() {
    updatePhoto()
}
