/*
 * Shows the string half of an Int/String pair as a row title; the Int half is not read during
 * binding.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.cs.databinding.MineBottomItemBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class MineBottomItem(val item: Pair<Int, String>) :
    AbstractBindingItem<MineBottomItemBinding>() {

    override val type: Int
        get() = 0

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MineBottomItemBinding {
        return MineBottomItemBinding.inflate(inflater, parent, false)
    }

    /**
     * Uses the holder overload because the row's position decides whether the divider is drawn.
     */
    override fun bindView(holder: BindingViewHolder<MineBottomItemBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val binding = holder.binding
        // The first row (layoutPosition 0) has no top line, so lines appear only between rows. For
        // example, in a list of three rows, rows 1 and 2 show a line.
        binding.lineTop.visibility = if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
        binding.tvBottomName.text = item.second
    }


}
