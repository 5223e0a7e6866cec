/*
 * Recovery may go ahead only if the device and server clocks agree. A failed time request returns
 * false, and a clock skew also flags the UI.
 */
package com.callador.cs.ui.compose

import com.callador.cs.beans.LoadState
import com.callador.cs.reposity.CsResult
import kotlinx.coroutines.flow.update

suspend fun RecoverScreenVM.recoverCheckTime(): Boolean {
    val timeResult = mRepo.getSystemTime()
    val systemTime = timeResult.let { repoResult ->
        when (repoResult) {
            is CsResult.Success -> repoResult.data
            is CsResult.Failure -> return false
            else -> null
        }
    } ?: -1L
    val interval = System.currentTimeMillis() - systemTime
    // The allowed skew is ±60,000 ms. A missing time becomes -1, which makes the interval huge, so
    // the set-time dialog appears.
    if (interval < -1 * 60 * 1000 || interval > 60 * 1000) {
        _uiState.update { it.copy(loadState = LoadState.Fail(), showSetTimeDialog = true) }
        return false
    }
    return true
}
