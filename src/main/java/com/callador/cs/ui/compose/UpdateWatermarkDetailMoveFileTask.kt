/*
 * Moves the logo file for a server watermark detail record, passing its id and file name through
 * the view model.
 */
package com.callador.cs.ui.compose

import com.callador.csnet.bean.server.ServerWatermarkDetail

private class UpdateWatermarkDetailMoveFileTask(
    private val vm: RecoverScreenVM,
    private val serverWatermarkDetail: ServerWatermarkDetail,
    private val id: Long,
    private val fileName: String
) {
    operator fun invoke() {
        with(vm) { serverWatermarkDetail.moveLogoFile(id, fileName) }
    }
}
