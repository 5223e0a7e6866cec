/*
 * Stand-in for XPopup's XPopupImageLoader (com.lxj:xpopup is not served): loads the picture an image viewer
 * shows.
 */
package com.lxj.xpopup.interfaces

import android.widget.ImageView

interface XPopupImageLoader {
    fun loadImage(position: Int, uri: Any, imageView: ImageView)
}
