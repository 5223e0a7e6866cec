/*
 * Converts a server watermark detail record to client form using the given file name and stores it
 * in the watermark detail table.
 */
package com.callador.cs.ui.compose

import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.ktext.toClientData
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerWatermarkDetail

private class UpdateWatermarkDetailAddDbTask(
    private val serverWatermarkDetail: ServerWatermarkDetail,
    private val fileName: String,
    private val id: Long
) {
    suspend operator fun invoke() {
        val clientRet = serverWatermarkDetail.toClientData(fileName)
        htWatermarkDetailDao.addIgnore(clientRet)
        // Logged only after the insert returns.
        LogUtil.d("[数据恢复] 水印详情表：增加数据成功 $id")
    }
}
