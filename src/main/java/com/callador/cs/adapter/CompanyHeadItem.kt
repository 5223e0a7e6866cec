/*
 * Renders a CompanyDetailBean as a header row. bindView hands uitv the bean's label, or an empty
 * string when the label is null, together with the isLastItem flag fixed at construction.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callador.cs.databinding.CompanyHeadItemBinding
import com.callador.csnet.bean.response.CompanyDetailBean
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class CompanyHeadItem(val item: CompanyDetailBean, val companyType: String, val isLastItem: Boolean) :
        AbstractBindingItem<CompanyHeadItemBinding>() {

    override val type: Int get() { return 0 }


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) = CompanyHeadItemBinding.inflate(inflater, parent, false)
    override fun bindView(binding: CompanyHeadItemBinding, payloads: List<Any>) {
        binding.uitv.setData(item.label ?: "", isLastItem)
    }

}
