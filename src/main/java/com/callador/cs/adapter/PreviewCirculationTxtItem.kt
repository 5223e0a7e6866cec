/*
 * Shows a record's text content in a list row, taking its view type from the record's type string.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callador.cs.databinding.PreviewCirculationTxtItemBinding
import com.callador.csnet.bean.response.FlowDailyRecordDetailItem
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class PreviewCirculationTxtItem(var item: FlowDailyRecordDetailItem) :
    AbstractBindingItem<PreviewCirculationTxtItemBinding>() {
    /**
     * The string "1" gives 1, while null or non-numeric text falls back to 2.
     */
    override val type: Int get() = item.type?.toIntOrNull() ?:2
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PreviewCirculationTxtItemBinding {
        return PreviewCirculationTxtItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: PreviewCirculationTxtItemBinding,
        payloads: List<Any>
    ) {
        binding.tvTxt.apply {
            // Null content is shown as empty text, so a recycled row never keeps the previous
            // text.
            text = item.content ?: ""
        }
    }

    override fun unbindView(binding: PreviewCirculationTxtItemBinding) {
        super.unbindView(binding)
    }
}
