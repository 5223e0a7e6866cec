/*
 * Turns download callbacks into UI state for the recover screen. Progress updates the bar and a
 * tip showing the downloaded size and remaining time. Success fills the bar and hands the file to
 * vm.unzip, and an error stops the recovery.
 */
package com.callador.cs.ui.compose

import com.callador.cs.R
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.OnDownloadListener
import com.callador.cs.utils.TimeUtil
import com.braveren.base.util.getStringRes
import kotlinx.coroutines.flow.update

class RecoverDownloadListener(
    private val fileSize: Long,
    private val fileSizeMB: String,
    private val vm: RecoverScreenVM
) : OnDownloadListener {
    override fun onProgress(progress: Float, secondCount: Int, totalRead: Int) {
        // 剩余时间 = (总数据大小 - 当前读取的数据大小) / 每秒读取的数据大小
        val remainingTime = (fileSize - totalRead) / secondCount
        // Sizes are shown in MB with two decimals, so 5,242,880 bytes shows as 5.00.
        val hadDownloadedFileSizeMB = String.format(
            "%.2f",
            totalRead / 1024.0f / 1024.0f
        )
        val downloadSpeed = String.format(
            "%.2f",
            secondCount / 1024.0f / 1024.0f
        )
        LogUtil.d(
            "[数据恢复] DownloadZip--onProgress--$progress--${downloadSpeed}MB/s"
        )

        vm._uiState.update { it.copy(
            progress = progress,
            progressTip = getStringRes(
                R.string.format_had_download_progress,
                "${hadDownloadedFileSizeMB}M/${fileSizeMB}M",
                TimeUtil.convertSecondsToHMS(remainingTime.toInt())
            )
        ) }
    }

    override fun onSuccess(filePath: String) {
        LogUtil.d("[数据恢复] DownloadZip--onSuccess--$filePath")
        // Success forces the tip to the full size and zero remaining time before unzipping.
        vm._uiState.update { it.copy(
            progress = 1f,
            progressTip = getStringRes(
                R.string.format_had_download_progress,
                "${fileSizeMB}M/${fileSizeMB}M",
                "0秒"
            )
        ) }
        vm.unzip(filePath)
    }

    override fun onError() {
        LogUtil.d("[数据恢复] DownloadZip--onError")
        vm.stopRecover()
    }

}
