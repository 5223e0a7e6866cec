/*
 * Feeds download progress reported by the Net library into a loading popup.
 */
package com.callador.cs.ui

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.callador.cs.dialog.ShareLoadingPop

class DownloadFileProgressListener(private val popup: ShareLoadingPop?) :
    ProgressListener() {
    override fun onProgress(p: Progress) {
        // 如果我们使用的是带状态/进度弹窗, 可以直接使用以下方法更新进度
        popup?.post {
            popup.setProgress(p.progress())
        }
    }
}
