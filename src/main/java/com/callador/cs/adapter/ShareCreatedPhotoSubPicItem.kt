/*
 * Shows one album photo in the share grid and sets the visibility of a watermark badge after an
 * asynchronous lookup. The photo loads from a path derived from the album file name, while the
 * lookup runs in a coroutine on MainScope, which dispatches to the main thread, so the badge's
 * visibility can be set directly once the result arrives.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.callador.cs.databinding.ShareCreatedPhotoSubPicItemBinding
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.ktext.getPhotoHasWaterMark
import com.callador.cs.utils.nameToPhotoPath
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

class ShareCreatedPhotoSubPicItem(val picPath: PhotoAlbum) :
    AbstractBindingItem<ShareCreatedPhotoSubPicItemBinding>() {


    override val type: Int get() {
        return 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ShareCreatedPhotoSubPicItemBinding {
        return ShareCreatedPhotoSubPicItemBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun bindView(
        binding: ShareCreatedPhotoSubPicItemBinding,
        payloads: List<Any>
    ) {
        Glide.with(binding.ivPic).load(File(picPath.htPhotoAlbum.fileName.nameToPhotoPath()))
            .into(binding.ivPic)
        val scope = MainScope()
        // The tag records which PhotoAlbum this view currently shows, so the coroutine can tell
        // whether its result still belongs to this cell.
        binding.ivWatermarkLogo.tag = picPath
        scope.launch {
            val hasWaterMark = getPhotoHasWaterMark(this, picPath.htPhotoAlbum)
            // The view may have been rebound to another photo while the lookup ran.
            if (binding.ivWatermarkLogo.tag !== picPath) return@launch
            // The badge is hidden explicitly when there is no watermark, since a recycled view may
            // still show it from an earlier photo.
            if (hasWaterMark) {
                binding.ivWatermarkLogo.isVisible = true
            } else {
                binding.ivWatermarkLogo.isVisible = false
            }
        }
    }
}
