/*
 * Moves a server photo record's file using the view model.
 */
package com.callador.cs.ui.compose

import com.callador.csnet.bean.server.ServerPhotoAlbum

private class UpdatePhotoMoveFileTask(
    private val vm: RecoverScreenVM,
    private val serverPhotoAlbum: ServerPhotoAlbum,
    private val id: Long
) {
    operator fun invoke() {
        // with(vm) brings the view model's member extension into scope.
        with(vm) { serverPhotoAlbum.movePhotoFile(id) }
    }
}
