/*
 * A callback that receives a success flag, ignores it and does nothing.
 */
package com.callador.cs.fragments

private object InitAlbumAddPhotoCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
