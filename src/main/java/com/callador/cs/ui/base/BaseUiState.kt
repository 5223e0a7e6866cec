package com.callador.cs.ui.base

import com.callador.cs.beans.LoadState

/**
 * MVI 页面状态：每个状态都带加载状态，copyObject 只换掉加载状态
 */
abstract class BaseUiState<T : BaseUiState<T>>(open val loadState: LoadState) {
    abstract fun copyObject(loadState: LoadState): T
}
