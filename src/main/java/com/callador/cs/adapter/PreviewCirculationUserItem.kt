/*
 * Shows who acted on a flow record: an avatar loaded with Glide, a name, and a time label. The
 * label's trailing action word is chosen by the record's integer type, and the view type is that
 * type shifted by 4.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.callador.cs.databinding.PreviewCirculationUserItemBinding
import com.callador.cs.ktext.AppExt
import com.callador.csnet.bean.response.FlowRecordDetails
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class PreviewCirculationUserItem(var item: FlowRecordDetails) :
    AbstractBindingItem<PreviewCirculationUserItemBinding>() {
    /**
     * A type of 1 becomes view type 5, and a null type becomes 4.
     */
    override val type: Int get() = (item.type ?:0) + 4  //类型值偏移4
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PreviewCirculationUserItemBinding {
        return PreviewCirculationUserItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: PreviewCirculationUserItemBinding,
        payloads: List<Any>
    ) {
        binding.ivHead.apply {
            // A null avatar URL is passed to Glide as an empty string.
            Glide.with(context).load(item.createByAvatar ?: "").into(this)
        }
        binding.tvName.apply {
            text = item.createByName ?: ""
        }
        val mTimeStr = item.createTime

        // A null or empty createTime is shown as "~" instead of a shortened time.
        val time = if (mTimeStr.isNullOrEmpty()) "~" else AppExt.getShorTime(mTimeStr)
        val type = item.type
        // Only types 1, 2 and 3 set tvTime; any other value, including null, leaves its text
        // unchanged.
        when (type) {
            1 -> {
                binding.tvTime.text = "$time 发布"
            }

            2 -> {
                binding.tvTime.text = "$time 回复"
            }

            3 -> {
                binding.tvTime.text = "$time 完成"
            }
        }
    }

    override fun unbindView(binding: PreviewCirculationUserItemBinding) {
        super.unbindView(binding)
    }
}
