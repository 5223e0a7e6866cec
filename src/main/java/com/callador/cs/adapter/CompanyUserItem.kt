/*
 * A FastAdapter list item that inflates CompanyUserItemBinding and, on bind, hands its
 * CompanyUserBean and last-position flag to the binding's uitv view through setUserData.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callador.cs.databinding.CompanyUserItemBinding
import com.callador.csnet.bean.response.CompanyUserBean
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/**
 *
 * @property item CompanyUserBean
 * @property isLastItem Boolean
 * @constructor
 */
class CompanyUserItem(
    val item: CompanyUserBean,
    val isLastItem: Boolean
    ) :
    AbstractBindingItem<CompanyUserItemBinding>() {

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): CompanyUserItemBinding {
        return CompanyUserItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: CompanyUserItemBinding, payloads: List<Any>) {
       binding.uitv.setUserData(item, isLastItem)
    }

    /**
     * The constant type 0 gives every instance the same view type, so their holders are
     * interchangeable.
     */
    override val type: Int
        get() = 0
}
