/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread.
 */
package com.callador.cs.ui

import kotlinx.coroutines.delay

suspend fun CreateRecordActivity.dealLocalBroadcastDelay() {
    delay(500)
}
