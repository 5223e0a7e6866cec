/*
 * Shows an editable name/value row: the name serves as the label and inside the hint, and the
 * value fills the EditText. Each edit is written back into the bean's value, so the list of beans
 * holds the current input. Because views are recycled, bindView first removes the watcher left in
 * the EditText's tag by the previous bind, then attaches a new watcher tied to this item.
 */
package com.callador.cs.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.cs.beans.KeyValueBean
import com.callador.cs.databinding.MineProjectItemBinding
import com.callador.cs.utils.BuryingPointUtils
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class MineObjectItem(val itemData: KeyValueBean) :
    AbstractBindingItem<MineProjectItemBinding>() {

    override val type: Int
        get() = 0

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MineProjectItemBinding {
        return MineProjectItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(holder: BindingViewHolder<MineProjectItemBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val binding = holder.binding
        binding.lineTop.visibility = if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
        binding.tvProjectName.text = itemData.name
        binding.edContent.hint = "请输入${itemData.name}"
        (binding.edContent.tag as? TextWatcher)?.let { binding.edContent.removeTextChangedListener(it) }
        // The text is filled in before the new watcher is attached and after the old one is
        // removed, so loading the value fires no write-back.
        binding.edContent.setText(itemData.value)
        // Replaces any earlier focus listener on each bind. The tracking event fires only when
        // focus is gained on the row whose name equals the fixed project-name label.
        binding.edContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && itemData.name == "项目名称") {

                BuryingPointUtils.trackEvent(
                    "我的_项目名称", "android_my_project_name"
                )
            }
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Stores the whole current text after each change, not only the changed part.
            override fun afterTextChanged(s: Editable?) {
                itemData.value = s.toString()
            }
        }
        binding.edContent.addTextChangedListener(watcher)
        // Keeps the watcher on the view so the next bind can find and remove it.
        binding.edContent.tag = watcher
    }


}
