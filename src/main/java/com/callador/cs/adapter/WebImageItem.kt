package com.callador.cs.adapter

import com.callador.cs.beans.WebImage

/**
 * H5 页面传来的一张图片（网络地址或 data URL），浏览页里按页显示，可缩放
 */
class WebImageItem(val image: WebImage.Image) : WebPhotoPreviewItem(image.dataUrl ?: "")
