/*
 * Shows one map search Tip as a row with a select icon in a FastAdapter list; the row's views are
 * filled in attachToWindow, each time the row is attached to the window, rather than in bindView.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.amap.api.services.help.Tip
import com.callador.cs.databinding.ItemAddressSelectBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class AddressSelectItem(val item: Tip) :
    AbstractBindingItem<ItemAddressSelectBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAddressSelectBinding {
        return ItemAddressSelectBinding.inflate(inflater,parent,false)
    }

    override val type: Int
        get() = 0

    override fun attachToWindow(holder: BindingViewHolder<ItemAddressSelectBinding>) {
        super.attachToWindow(holder)
        // The divider above the row is hidden only at layout position 0, so the first row has no
        // line above it.
        holder.binding.lineTop.isVisible = holder.layoutPosition != 0
        holder.binding.tvAddress.text = item.name ?: ""
        // A Tip whose district holds this marker string is a user-added place: it shows a delete
        // icon and a fixed label in place of its address.
        holder.binding.ivDelete.isVisible = item.district == "key_tip_district_custom_code"
        if (item.district == "key_tip_district_custom_code") {
            holder.binding.tvAddressDesc.text = "自定义地点"
        } else {
            holder.binding.tvAddressDesc.text = item.address ?: ""
        }
        // Copies the item's selection state onto the select icon.
        holder.binding.ivSelect.isSelected = isSelected
    }
}
