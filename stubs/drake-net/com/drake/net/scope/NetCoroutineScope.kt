/*
 * Stand-in for Drake Net's scopes (com.github.liangjingkanji:Net is not served): a coroutine scope on the
 * main thread whose uncaught error goes to catch { }, cancelled with its lifecycle owner when one is given.
 */
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {
    private var onError: (NetCoroutineScope.(Throwable) -> Unit)? = null
    private var pendingError: Throwable? = null
    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, e -> handleError(e) }

    init {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            }
        })
    }

    fun start(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = apply { launch(block = block) }

    /** Takes the error that ended the scope's work (an error from before this call too). */
    fun catch(block: NetCoroutineScope.(Throwable) -> Unit): NetCoroutineScope = apply {
        onError = block
        pendingError?.let {
            pendingError = null
            block(it)
        }
    }

    private fun handleError(e: Throwable) {
        val block = onError
        if (block == null) {
            pendingError = e
            e.printStackTrace()
        } else {
            block(e)
        }
    }
}
