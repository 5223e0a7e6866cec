/*
 * Binds a content Uri into the same thumbnail cell layout used for path-based previews, loading it
 * through Glide with its default caching and dimming it unless the item is selected. The holder
 * overload runs the base binding first, then sets a leading margin on the first position only.
 */
package com.callador.cs.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.callador.cs.R
import com.callador.cs.databinding.PhotoPreviewThumbItemBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class PreviewThumbPhotoItem(val item: Uri) :
    AbstractBindingItem<PhotoPreviewThumbItemBinding>() {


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
        Glide.with(binding.root).load(item).into(binding.ivPreviewThumb)
        // Selected thumbnails are drawn fully opaque and all others at half opacity.
        binding.ivPreviewThumb?.alpha = if (isSelected) 1.0f else 0.5f
    }


    override fun bindView(
        holder: BindingViewHolder<PhotoPreviewThumbItemBinding>,
        payloads: List<Any>
    ) {
        super.bindView(holder, payloads)
        with(holder.itemView) {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Position 0 gets dp_16 and every later cell gets dp_0, so only the start of the list
            // is inset.
            layoutParams.leftMargin =
                context.resources.getDimensionPixelSize(if (holder.layoutPosition == 0) R.dimen.dp_16 else R.dimen.dp_0)
            this.layoutParams = layoutParams
        }
    }

}
