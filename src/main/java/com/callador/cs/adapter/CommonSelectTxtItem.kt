/*
 * Binds one SelectKeyValue to a row whose root view shows the text. bindView writes the value as
 * text and applies txtColor only when it is non-null. An item with no color therefore keeps
 * whatever color the row already had, including one left from reuse.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callador.cs.beans.SelectKeyValue
import com.callador.cs.databinding.ItemCommonSelectBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class CommonSelectTxtItem(val item: SelectKeyValue) : AbstractBindingItem<ItemCommonSelectBinding>() {

    override val type: Int get() { return 0 }


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) = ItemCommonSelectBinding.inflate(inflater, parent, false)
    override fun bindView(holder: BindingViewHolder<ItemCommonSelectBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
    }

    override fun bindView(binding: ItemCommonSelectBinding, payloads: List<Any>) {
        binding.root.text = item.value
        item.txtColor?.let {
            binding.root.setTextColor(it)
        }
    }

}
