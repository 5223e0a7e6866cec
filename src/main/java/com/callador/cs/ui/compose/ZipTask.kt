/*
 * Builds the recovery archive for one company and time range on the IO dispatcher; on success it
 * starts the timer, and on failure it marks the load state failed, logs and throws.
 */
package com.callador.cs.ui.compose

import com.callador.cs.R
import com.callador.cs.beans.LoadState
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.response.CompanyDetailBean
import com.braveren.base.util.getStringRes
import com.braveren.easy.net.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * zip数据包任务
 */
internal suspend fun RecoverScreenVM.zipTask(
    companyDetail: CompanyDetailBean,
    startTime: Long,
    endTime: Long
) {
    // 创建压缩包
    val isDone = withContext(Dispatchers.IO) {
        recoverStartZip(companyDetail, startTime, endTime)
    }
    if (isDone) {
        // 开始计时
        startTimer()
    } else {
        changeLoadState(LoadState.Fail())
        LogUtil.e("[数据恢复] 打包: 失败")
        // The load state and log are set before the throw, so the caller of this task receives
        // code 1000.
        throw ApiException(1000, R.string.easy_error_net.getStringRes())
    }
}
