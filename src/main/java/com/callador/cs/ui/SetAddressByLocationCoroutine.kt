/*
 * Forwards the given coroutine scope to the activity's setAddressByLocation and suspends until it
 * returns.
 */
package com.callador.cs.ui

import kotlinx.coroutines.CoroutineScope

internal class SetAddressByLocationCoroutine(private val activity: CameraKtActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.setAddressByLocation(scope)
    }
}
