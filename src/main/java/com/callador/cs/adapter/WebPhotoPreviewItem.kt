/*
 * Shows one preview page that loads webUrl into a zoomable image view with Glide, falling back to
 * a placeholder drawable on error. While bound, it records the image rect each time the view is at
 * its minimum scale. Each time the page is attached to the window, it resets the zoom to the
 * minimum. On unbind it unregisters the local broadcast before the base unbind runs.
 */
package com.callador.cs.adapter

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.callador.cs.databinding.WebPhotoPreviewItemBinding
import com.mikepenz.fastadapter.binding.BindingViewHolder

/**
 * 图片预览item
 */
open class WebPhotoPreviewItem(
    var webUrl: String,
) : BaseNotifyBindingItem<WebPhotoPreviewItemBinding>() {

    private var minScaleRectF: RectF? = null
    private var binding: WebPhotoPreviewItemBinding? = null

    override val type: Int
        get() = 0

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): WebPhotoPreviewItemBinding {
        return WebPhotoPreviewItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        holder: BindingViewHolder<WebPhotoPreviewItemBinding>,
        payloads: List<Any>
    ) {
        super.bindView(holder, payloads)
    }

    override fun bindView(
        binding: WebPhotoPreviewItemBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
        // The latest binding is kept on the item, so it points at whichever view holder bound it
        // last.
        this.binding = binding
        binding.ivPhoto.setOnMatrixChangeListener {
            if (binding.ivPhoto.scale == binding.ivPhoto.minimumScale) {
                // RectF equality compares coordinates, so a new copy is stored only when the rect
                // at minimum scale actually changed, and the item keeps its own instance rather
                // than the one passed in.
                if (minScaleRectF != it) {
                    minScaleRectF = RectF(it)
                }
            }
        }

        val glideRequest: RequestBuilder<Drawable> = Glide.with(binding.root)
            .load(webUrl)
            .error(com.callador.cs.R.drawable.cs_photo_holder)
        glideRequest.into(binding.ivPhoto)
    }

    override fun unbindView(holder: BindingViewHolder<WebPhotoPreviewItemBinding>) {
        unregisterLocalBroadCast()
        super.unbindView(holder)
    }

    override fun attachToWindow(binding: WebPhotoPreviewItemBinding) {
        super.attachToWindow(binding)
        // Resetting on attach means a page scrolled back into view starts at minimum scale, not at
        // its earlier zoom.
        binding.ivPhoto.setScale(binding.ivPhoto.minimumScale, false)//设置成原始大小
    }
}
