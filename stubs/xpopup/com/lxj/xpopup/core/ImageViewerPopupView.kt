/*
 * Stand-in for XPopup's image viewer (com.lxj:xpopup is not served): one picture on a black full-window
 * backdrop, fitted to the window; a tap anywhere closes it. It has no save button.
 */
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import com.lxj.xpopup.interfaces.XPopupImageLoader

class ImageViewerPopupView(context: Context, private val url: Any, private val imageLoader: XPopupImageLoader) :
    BasePopupView(context) {
    /** The viewer has no save button, so there is nothing to switch. */
    fun isShowSaveButton(show: Boolean) = this

    override fun initPopupContent() {
        setBackgroundColor(Color.BLACK)
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { dismiss() }
        }
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        imageLoader.loadImage(0, url, imageView)
    }
}
