/*
 * Shows one form template's name in a row and marks the selected row by showing ivGou only while
 * FastAdapter reports the item as selected.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.cs.databinding.FormTypeItemBinding
import com.callador.cs.db.entity.HtFormTemplate
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class FormTypeItem(var item: HtFormTemplate) : AbstractBindingItem<FormTypeItemBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FormTypeItemBinding {
        return FormTypeItemBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = 0

    override fun bindView(
        binding: FormTypeItemBinding,
        payloads: List<Any>
    ) {
        // Both views are set on every bind, so a recycled row keeps neither a previous name nor
        // its mark.
        binding.tvName.text = item.name

        // 通过控制visibility实现选中效果
        binding.ivGou.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

}
