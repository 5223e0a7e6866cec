/*
 * Stand-in for XPopup's SmartGlideImageLoader (com.lxj:xpopup is not served): loads the picture with Glide,
 * showing the placeholder until it arrives and if it fails.
 */
package com.lxj.xpopup.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.lxj.xpopup.interfaces.XPopupImageLoader

class SmartGlideImageLoader(private val highQuality: Boolean, @DrawableRes private val errImg: Int) :
    XPopupImageLoader {
    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        Glide.with(imageView).load(uri).placeholder(errImg).error(errImg).into(imageView)
    }
}
