/*
 * Suspending RecoverScreenVM extension whose whole work is one updateAddress() call.
 */
package com.callador.cs.ui.compose

internal suspend fun RecoverScreenVM.updateDBAddressTask() {
    updateAddress()
}
