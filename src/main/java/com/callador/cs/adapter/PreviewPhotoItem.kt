/*
 * Binds one image path into a preview thumbnail cell of a FastAdapter list, loading it with Glide
 * and dimming it unless the cell's root view is marked selected. The holder overload runs the base
 * binding, which reaches the binding overload, and then gives only the first position a leading
 * margin.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callador.cs.R
import com.callador.cs.databinding.PhotoPreviewThumbItemBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class PreviewPhotoItem(val picPath: String) : AbstractBindingItem<PhotoPreviewThumbItemBinding>() {


    override val type: Int get() {
        return 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PhotoPreviewThumbItemBinding {
        return PhotoPreviewThumbItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: PhotoPreviewThumbItemBinding, payloads: List<Any>) {
        // Both the memory and disk caches are bypassed, so each bind reads the file at picPath
        // again and a file replaced under the same path is not shown stale.
        Glide.with(binding.root)
            .load(picPath)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivPreviewThumb)
        binding.ivPreviewThumb?.alpha = if (binding.root.isSelected) 1.0f else 0.5f
    }

    override fun bindView(
        holder: BindingViewHolder<PhotoPreviewThumbItemBinding>,
        payloads: List<Any>
    ) {
        super.bindView(holder, payloads)
        with(holder.itemView) {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin =
                context.resources.getDimensionPixelSize(if (holder.layoutPosition == 0) R.dimen.dp_16 else R.dimen.dp_0)
            // Reassigning layoutParams makes the view request a new layout with the changed
            // margin.
            this.layoutParams = layoutParams
        }
    }
}
