/*
 * Suspending RecoverScreenVM extension whose whole work is one updatePersonTag() call.
 */
package com.callador.cs.ui.compose

internal suspend fun RecoverScreenVM.updateDBPersonTagTask() {
    updatePersonTag()
}
