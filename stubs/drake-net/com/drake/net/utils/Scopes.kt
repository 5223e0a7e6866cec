/*
 * Stand-in for Drake Net's scope functions (com.github.liangjingkanji:Net is not served): scopeNet runs the
 * block on the main thread, scopeNetLife too but cancels it when the lifecycle owner is destroyed. Errors go
 * to the returned scope's catch { }.
 */
package com.drake.net.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineScope

fun scopeNet(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = NetCoroutineScope().start(block)

fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope = NetCoroutineScope(this, lifeEvent).start(block)
