/*
 * Shows a single string as a text row in a FastAdapter list, setting the text each time the row is
 * bound.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callador.cs.databinding.ItemArchitectSymbolBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ArchitectSymbolItem(val item: String) :
    AbstractBindingItem<ItemArchitectSymbolBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemArchitectSymbolBinding {
        // Passing false inflates the row without attaching it, leaving that to the RecyclerView.
        return ItemArchitectSymbolBinding.inflate(inflater,parent,false)
    }

    override fun bindView(binding: ItemArchitectSymbolBinding, payloads: List<Any>) {
        binding.tvSymbol.text = item
    }

    override val type: Int
        get() = 0
}
