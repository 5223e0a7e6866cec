package com.callador.cs.fragments

import com.callador.cs.adapter.GalleryItem

/**
 * 相册照片选择数量的回调: 长按照片时 GalleryItem 已把照片都设成可选, 页面还没进入多选时在这里打开多选
 */
class OnNoListener(private val fragment: GalleryFragment) : GalleryItem.OnChioceNumListener {
    override fun onChioceNumItem(chioceNum: Int) {
        if (!fragment.isMultipleChoice) {
            fragment.openMultie()
        }
    }
}
