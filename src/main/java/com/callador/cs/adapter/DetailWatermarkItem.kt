/*
 * Renders one watermark detail part as a list row: the label is always set, then the part is shown
 * either as a logo image loaded with Glide or as plain text, chosen by partType. The row is filled
 * in attachToWindow, so its views are refreshed each time the holder is attached to the window.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.callador.cs.databinding.ItemDetailWatermarkBinding
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.ktext.getDisplayLabel
import com.callador.cs.utils.nameToWaterLogoPath
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class DetailWatermarkItem(val part: HtWatermarkDetail) : AbstractBindingItem<ItemDetailWatermarkBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemDetailWatermarkBinding {
        return ItemDetailWatermarkBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = 0

    override fun attachToWindow(holder: BindingViewHolder<ItemDetailWatermarkBinding>) {
        super.attachToWindow(holder)
        val binding = holder.binding

        binding.tvLabel.text = part.getDisplayLabel()

        // Only the exact value "logo" selects the image branch; any other partType shows text.
        if (part.partType == "logo") {
            binding.tvContent.visibility = View.GONE
            binding.ivLogo.visibility = View.VISIBLE
            
            // 优先使用 logoUrl，否则尝试从 content 字段解析
            val path = when {
                !part.logoUrl.isNullOrEmpty() -> part.logoUrl
                // Content starting with "http" is loaded as given; any other non-empty name is
                // first converted with nameToWaterLogoPath.
                !part.content.isNullOrEmpty() -> {
                    val content = part.content
                    if (content!!.startsWith("http")) content else content.nameToWaterLogoPath()
                }
                else -> null
            }
            
            // With neither logoUrl nor content, the image view is cleared for this row.
            if (!path.isNullOrEmpty()) {
                Glide.with(binding.ivLogo.context).load(path).into(binding.ivLogo)
            } else {
                // Clearing cancels any load still pending for this recycled view, so a previous
                // row's logo cannot arrive later.
                Glide.with(binding.ivLogo.context).clear(binding.ivLogo)
                binding.ivLogo.setImageDrawable(null)
            }
        } else {
            binding.tvContent.visibility = View.VISIBLE
            binding.ivLogo.visibility = View.GONE
            // A null content becomes an empty string, replacing text left by an earlier row.
            binding.tvContent.text = part.content ?: ""
        }
    }
}
