/*
 * Shows one text record as a selectable row in the partial-share list. The record's text fills the
 * row and its type becomes the view type. Tapping the select area flips this item's selected flag
 * and tells the hosting share screen that the selection changed.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callador.cs.databinding.ShareCreatedTxtItemBinding
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.ui.PartlyShareRecordActivity
import com.callador.cs.utils.setOnEffectiveClickListener
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ShareCreatedTxtItem(
    var item: HtDailyRecordDetail
) : AbstractBindingItem<ShareCreatedTxtItemBinding>() {

    override val type: Int
        get() = item.type.toInt()

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ShareCreatedTxtItemBinding {
        return ShareCreatedTxtItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ShareCreatedTxtItemBinding, payloads: List<Any>) {
        binding.apply {
            tvTxt.setText(item.content)

            // Row views are recycled, so the icon is reset from the item's own flag on every bind.
            ivSelectStatus.setSelected(isSelected)
            flSelect.setOnEffectiveClickListener {
                isSelected = !isSelected
                ivSelectStatus.setSelected(isSelected)
                val context = it.context
                if (context is PartlyShareRecordActivity) {
                    context.onSelectItemChanged()
                }

            }

        }
    }
}
