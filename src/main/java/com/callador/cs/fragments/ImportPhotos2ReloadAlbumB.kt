/*
 * Invoking this callback makes the fragment rebuild its album list again.
 */
package com.callador.cs.fragments

private class ImportPhotos2ReloadAlbumB(private val fragment: GalleryFragment) : () -> Unit {
    override fun invoke() {
        fragment.initAlbum()
    }
}
