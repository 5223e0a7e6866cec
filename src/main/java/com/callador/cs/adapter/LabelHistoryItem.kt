/*
 * Shows one history entry string in a list row's text view; isLabel is stored but not read during
 * binding.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callador.cs.databinding.HistoryLabelItemBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class LabelHistoryItem(val item: String, val isLabel: Boolean) :
    AbstractBindingItem<HistoryLabelItemBinding>() {

    override val type: Int
        get() = 0

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): HistoryLabelItemBinding {
        return HistoryLabelItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: HistoryLabelItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // The text is set again on every bind, so a recycled row always shows this item's string.
        binding.tvDesc.text = item
    }


}
