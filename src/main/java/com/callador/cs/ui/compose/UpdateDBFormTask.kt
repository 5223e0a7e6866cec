/*
 * Suspending RecoverScreenVM extension whose whole work is one updateForm() call.
 */
package com.callador.cs.ui.compose

internal suspend fun RecoverScreenVM.updateDBFormTask() {
    updateForm()
}
