/*
 * Converts a server photo album record to client form and stores it in the photo table.
 */
package com.callador.cs.ui.compose

import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.ktext.toClientData
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerPhotoAlbum

private class UpdatePhotoAddDbTask(
    private val serverPhotoAlbum: ServerPhotoAlbum,
    private val id: Long
) {
    suspend operator fun invoke() {
        val clientRet = serverPhotoAlbum.toClientData()
        htPhotoAlbumDao.addIgnore(clientRet)
        // Reached only when the insert returns without throwing.
        LogUtil.d("[数据恢复] 照片表：增加数据成功 $id")
    }
}
