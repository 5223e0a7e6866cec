/*
 * Shows one photo tile with its image, its multi-select checkbox and, in gallery mode, a watermark
 * badge. The image path comes from the album file name. The badge state is set in two places: an
 * asynchronous lookup started in bindView, and a local broadcast that carries a photo path and a
 * DBWatermarkInfo. Both check the badge view's tag by identity before changing anything, so a
 * recycled view is not updated for a bean it no longer shows. The binding field keeps the last
 * created or bound views so the broadcast handler can reach them.
 */
package com.callador.cs.adapter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callador.cs.R
import com.callador.cs.beans.ImageInfoBean
import com.callador.cs.databinding.GalleryPhotoImageItemBinding
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.toFile
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.nameToPhotoPath
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

class GalleryItemImage(
    val mContext: Context,
    val isGallery: Boolean,
    val imageBean: ImageInfoBean
) :
    BaseNotifyBindingItem<GalleryPhotoImageItemBinding>() {

    /**
     * Stays null until createBinding or bindView runs, and the broadcast handler does nothing
     * while it is null.
     */
    private var binding: GalleryPhotoImageItemBinding? = null

    override val type: Int
        get() = 0

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): GalleryPhotoImageItemBinding {
        binding = GalleryPhotoImageItemBinding.inflate(inflater, parent, false)
        return binding!!
    }

    override fun bindView(binding: GalleryPhotoImageItemBinding, payloads: List<Any>) {
        this.binding = binding
        // The tag records which bean the view currently shows. The coroutine and the broadcast
        // compare against it with ===, because the view may be rebound to another bean before a
        // lookup finishes.
        binding.ivWaterMarkIsShow.tag = imageBean
        if (imageBean.isMultipleChoice) {
            binding.moreCheckbox.visibility = View.VISIBLE
        } else {
            binding.moreCheckbox.visibility = View.GONE
        }
        if (isGallery) {
            // The lookup runs in a new MainScope coroutine, so its result lands after bindView has
            // returned.
            MainScope().launch {
                // With no album record, the badge is hidden (if the view still shows this bean)
                // and the coroutine ends early.
                val htPhotoAlbum = imageBean.htPhotoAlbum ?: run {
                    if (binding.ivWaterMarkIsShow.tag === imageBean) binding.ivWaterMarkIsShow.visibility = View.GONE
                    return@launch
                }
                val picFile = htPhotoAlbum.fileName.nameToPhotoPath().toFile()
                val waterMarkInfo =
                    PhotoWaterMarkManager.getWaterMarkByFile(this, picFile)
                // A null result, a null watermark info or a null switch all count as off.
                val isWaterMarkOpen = waterMarkInfo?.htWatermarkInfo?.watermarkSwitch ?: false
                if (binding.ivWaterMarkIsShow.tag === imageBean) {
                    binding.ivWaterMarkIsShow.visibility =
                        if (isWaterMarkOpen) View.VISIBLE else View.GONE
                }
            }

        }
        binding.moreCheckbox.isSelected = imageBean.isSelected
        // Glide shows the placeholder while loading and the logo on failure, and
        // DiskCacheStrategy.ALL caches both the source data and the decoded result on disk.
        Glide.with(mContext).load(imageBean.htPhotoAlbum.fileName.nameToPhotoPath().toFile())
            .placeholder(R.mipmap.cs_img_mid_holder)
            .error(R.mipmap.cs_logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivShowFile)
    }

    private fun refreshWaterInfo(binding: GalleryPhotoImageItemBinding, picPath: String) {
        MainScope().launch {
            val waterMarkInfo =
                PhotoWaterMarkManager.getWaterMarkByFile(this, File(picPath))
            updateWaterStatus(binding, waterMarkInfo)
        }

    }

    /**
     * Does nothing outside gallery mode, and a null waterMarkInfo hides the badge. It makes no tag
     * check of its own, so callers must confirm the view still shows this bean.
     */
    fun updateWaterStatus(
        binding: GalleryPhotoImageItemBinding,
        waterMarkInfo: DBWatermarkInfo?,
    ) {
        if (isGallery) {
            val isWaterMarkOpen = waterMarkInfo?.htWatermarkInfo?.watermarkSwitch ?: false
            if (isWaterMarkOpen) {
                binding.ivWaterMarkIsShow.visibility = View.VISIBLE
            } else {
                binding.ivWaterMarkIsShow.visibility = View.GONE
            }
        }
    }

    /**
     * Adds the one action that dealLocalBroadcast below reacts to.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        filter.addAction("update_single_photo_watermark")
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "update_single_photo_watermark" -> {
                // The broadcast changes this tile only when the waterMark extra is present and the
                // path extra is non-empty and equal to this bean's photo path. A broadcast for
                // another photo leaves the tile untouched.
                val targetPath = intent.getStringExtra("path")
                val waterMarkInfo = intent.getParcelableExtra<DBWatermarkInfo>("waterMark")
                waterMarkInfo?.let {
                    if (!targetPath.isNullOrEmpty() && targetPath == imageBean.htPhotoAlbum.fileName.nameToPhotoPath()
                    ) {
                        // Skipped when no binding exists yet or when the view has been rebound to
                        // a different bean.
                        binding?.takeIf { it.ivWaterMarkIsShow.tag === imageBean }
                            ?.let { updateWaterStatus(it, waterMarkInfo) }
                    }
                }
            }
        }
    }

}
