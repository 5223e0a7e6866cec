package com.braveren.base.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braveren.easy.Easy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 在 viewModelScope 中启动协程，异常交给 Easy.init 设置的异常处理器
 */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null)

/**
 * 在 viewModelScope 中启动协程。异常交给 onError；onError 为空时交给 Easy.init 设置的异常处理器，
 * 它不处理的照常抛出。
 * 取消不算异常。
 */
fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)?
): Job = viewModelScope.launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        when {
            onError != null -> onError(e)
            // 没有处理器或处理器不处理时照常抛出
            Easy.handler?.onException(e) != true -> throw e
        }
    }
}
