/*
 * Polls the recovery job that recoverStartZip started. Each call advances startRecoverProgress,
 * and a finished state (2) switches to downloading the zip, while a failed state (3) stops
 * recovery.
 */
package com.callador.cs.ui.compose

import com.callador.cs.reposity.CsResult
import com.callador.csnet.bean.server.SyncDataVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun RecoverScreenVM.getStatusTaskRun() {
    // Below 0.9 the progress grows by 0.1, so 0.3 becomes 0.4; otherwise it is set to 0.9.
    _uiState.update { it.copy(
        startRecoverProgress = if (it.startRecoverProgress < 0.9f) it.startRecoverProgress + 0.1f else 0.9f
    ) }
    withContext(Dispatchers.IO) {
        // Without a job id there is nothing to poll, so polling stops.
        val startZipInfo = mStartZipInfo ?: run { cancelTimer(); return@withContext }
        // A failed request or any other state changes nothing, which leaves a later call to poll
        // again.
        val repoResult = mRepo.getRecoverStatus(startZipInfo.id)
        if (repoResult is CsResult.Success) {
            val status = repoResult.data
            if (status?.state == 2) {
                mStartZipInfo = status
                // 下载、解压、导入 此任务已不需要
                cancelTimer()
                startDownloadZip(
                    status.filePath,
                    status.fileSize,
                    fileName = "${mDownloadFileName}${mFileZip}",
                    needCheckNet = true
                )
            } else if (status?.state == 3) {
                // 恢复失败
                cancelTimer(); stopRecover()
            }
        }

    }
}
