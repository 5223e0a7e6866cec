/*
 * Timer task that simulates upload progress: each run adds 5 to a counter and, on the UI thread,
 * shows it if the dialog lags behind.
 */
package com.callador.cs.ui

import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.utils.LogUtil
import java.util.TimerTask

class ProgressUploadTask(private val pop: ShareLoadingPop, private val activity: CreateRecordActivity) : TimerTask() {
    private var count = 0
    override fun run() {
        LogUtil.d("上传成功 --- 当前进度progress = ${pop.getProgress()}" + "  count=$count")
        // Count hits 70 on the fourteenth run; the fifteenth cancels.
        if (count < 70) {
            count += 5
            activity.runOnUiThread {
                if (pop.getProgress() < count) {
                    pop.setProgressDetail(count)
                    LogUtil.d("上传成功 ---图片和语音都已上传 模拟进度条更新 = $count")
                }
            }
        } else {
            cancel()
        }
    }
}
