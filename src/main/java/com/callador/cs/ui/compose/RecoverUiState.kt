/*
 * Holds immutable state for the data recovery screen: department, time range, error text, four
 * dialog visibility flags and the progress-dialog values.
 */
package com.callador.cs.ui.compose

import com.callador.cs.beans.LoadState
import com.callador.cs.ui.base.BaseUiState

data class RecoverUiState(
    override val loadState: LoadState = LoadState.Success(),
    val deptName: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val errorTip: String = "",
    //弹窗相关
    val showSetTimeDialog: Boolean = false,
    val showStartDownloadDialog: Boolean = false,
    val showProgressDialog: Boolean = false,
    val showFinishDialog: Boolean = false,
    //数据恢复进度条
    val startRecoverProgress: Float = 0f,
    val progress: Float = 0f,
    val progressTitle: String = "",
    val progressTip: String = "",
    val showDotAnim: Boolean = false,
    //开始数据恢复弹窗
    val startDownloadTip:String = "",
) : BaseUiState<RecoverUiState>(loadState) {
    /**
     * Copies with only loadState changed, so the dialog flags and progress values survive when the
     * base class updates the load state.
     */
    override fun copyObject(loadState: LoadState) =
        copy(loadState = loadState)
}
