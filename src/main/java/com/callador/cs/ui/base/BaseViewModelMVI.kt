package com.callador.cs.ui.base

import androidx.lifecycle.ViewModel
import com.callador.cs.beans.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * MVI ViewModel：_uiState 只在 ViewModel 及其扩展里改，页面收集 uiState
 */
abstract class BaseViewModelMVI<S : BaseUiState<S>>(initialState: S) : ViewModel() {
    val _uiState = MutableStateFlow(initialState)
    val uiState: StateFlow<S> = _uiState.asStateFlow()

    fun changeLoadState(loadState: LoadState) {
        _uiState.update { it.copyObject(loadState) }
    }
}
