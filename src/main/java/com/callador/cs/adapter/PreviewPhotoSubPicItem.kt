/*
 * Shows one photo of a record with a placeholder and, on click, opens PreviewWebPhotoActivity with
 * the whole photo list plus this photo as the one to show first. Each item carries both its own
 * path and the list it belongs to, so every cell can start the full preview on its own. The click
 * handling is set up in the binding overload.
 */
package com.callador.cs.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.callador.cs.R
import com.callador.cs.databinding.PreviewPhotoSubPicItemBinding
import com.callador.cs.ui.PreviewWebPhotoActivity
import com.callador.cs.ui.RecordCirculationActivity
import com.callador.cs.utils.setOnEffectiveClickListener

class PreviewPhotoSubPicItem(val picPath: String, val allImages: List<String>) :
    BaseNotifyBindingItem<PreviewPhotoSubPicItemBinding>() {

    private var binding: PreviewPhotoSubPicItemBinding? = null

    override val type: Int get() {
        return 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PreviewPhotoSubPicItemBinding {
        binding = PreviewPhotoSubPicItemBinding.inflate(inflater, parent, false)
        return binding!!
    }

    override fun bindView(binding: PreviewPhotoSubPicItemBinding, payloads: List<Any>) {
        Glide.with(binding.ivPic)
            .load(picPath)
            .placeholder(R.drawable.cs_photo_holder)
            .into(binding.ivPic)
        // Only opens the full preview when shown inside RecordCirculationActivity
        binding.ivPic.setOnEffectiveClickListener {
            if (it.context is RecordCirculationActivity) {
                // Bundle.putStringArrayList takes an ArrayList, so the List is copied element by
                // element into one.
                val allImagePathList = arrayListOf<String>().apply {
                    allImages.forEach {
                        add(it)
                    }
                }
                val context = it.context
                val bundle = Bundle().apply {
                    putStringArrayList(
                        "key_detail_photo_list",
                        allImagePathList
                    )
                    // Passing the tapped path lets the preview open at that photo, for example at
                    // the third of five rather than the first.
                    putString(
                        "key_first_showed_photo_path",
                        picPath
                    )
                }
                val intent = Intent(context, PreviewWebPhotoActivity::class.java)
                intent.putExtras(bundle)
                // The context check above makes this an Activity context, so the activity starts
                // without a new-task flag.
                context.startActivity(intent)
            }
        }
    }
}
