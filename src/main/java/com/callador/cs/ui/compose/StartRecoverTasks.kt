package com.callador.cs.ui.compose

import com.callador.cs.beans.LoadState
import com.callador.csnet.bean.response.CompanyDetailBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * 开始恢复任务
 */
internal suspend fun RecoverScreenVM.startRecoverTasks(
    scope: CoroutineScope,
    companyDetail: CompanyDetailBean,
    startTime: Long,
    endTime: Long
) {
    // Clear progress and titles before the time check, so each run starts from a fresh loading
    // state.
    _uiState.update {
        it.copy(
            loadState = LoadState.Loading(),
            startRecoverProgress = 0f,
            progress = 0f,
            progressTitle = "",
            progressTip = ""
        )
    }
    // 检查时间范围
    val isDone = withContext(Dispatchers.IO) { recoverCheckTime() }
    // If the time range check fails, no task is started.
    if (!isDone) return

    // 创建压缩包任务
    scope.async {
        // 开启压缩
        zipTask(companyDetail, startTime, endTime)
    }

    // The zip, tag and WBS tasks run concurrently and this function returns without awaiting them;
    // only the tag and WBS handles are kept.
    mTagTask =
        scope.async {
            // 更新标签
            updateTagTask(companyDetail)
        }

    mWbsTask =
        scope.async {
            // 更新WBS
            updateWbsTask(companyDetail)
        }
}
