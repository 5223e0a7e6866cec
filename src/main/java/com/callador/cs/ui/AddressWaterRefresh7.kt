/*
 * Wraps the activity's refreshWaterInfo call as a suspend function value; the given scope goes
 * unused.
 */
package com.callador.cs.ui

import kotlinx.coroutines.CoroutineScope

class AddressWaterRefresh7(private val activity: CameraKtActivity) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = activity.refreshWaterInfo()

}
