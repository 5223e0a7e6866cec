/*
 * Renders one filter row that shows a storey's name and lays its child storeys out as tappable
 * tags. Each tap flips the child's selection flag, updates the tag's selected look on the spot,
 * and hands the changed child to itemChange. The row does not rebind itself after a tap.
 */
package com.callador.cs.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callador.cs.databinding.ListItemStoreyRightFilterBinding
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import me.codego.adapter.SingleAdapter

class WbsSecondFilterItem(
    var itemData: StoreyInfoBean,
    val itemChange: (StoreyInfoBean) -> Unit,
) : AbstractBindingItem<ListItemStoreyRightFilterBinding>() {

    override val type: Int
        get() = 0

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ListItemStoreyRightFilterBinding {
        return ListItemStoreyRightFilterBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ListItemStoreyRightFilterBinding,
        payloads: List<Any>
    ) {
        binding.sctv.text = itemData.htStoreyInfo.content
        val wbsRecyclerView: RecyclerView = binding.wbsRecyclerView
        // Without children no adapter is assigned, and the nested list is simply hidden.
        if (itemData.children.isNullOrEmpty()) {
            wbsRecyclerView.visibility = View.GONE
        } else {
            wbsRecyclerView.visibility = View.VISIBLE
            val rightChildlAdapter = initRightChildAdapter()
            rightChildlAdapter.setData(itemData.children!!)
            wbsRecyclerView.adapter = rightChildlAdapter
        }
    }

    private fun initRightChildAdapter(): SingleAdapter<StoreyInfoBean> {
        return SingleAdapter<StoreyInfoBean>(com.callador.cs.R.layout.layout_filter_flowlaytou_tag_item) l@{ holder ->
            val data = holder.data ?: return@l
            val tvTag =
                holder.getView<TextView>(com.callador.cs.R.id.tvTag) ?: return@l
            tvTag.text = data.htStoreyInfo.content
            tvTag.isSelected = data.isSelected
            // The text color is fixed, so selected and unselected tags differ only through the
            // view's selected state.
            tvTag.setTextColor(Color.parseColor("#148DFF"))
            tvTag.setOnClickListener {
                data.isSelected = !data.isSelected
                // The clicked view is updated directly so the tag shows the new state without
                // waiting for a rebind.
                it.isSelected = data.isSelected
                itemChange(data)
            }
        }
    }
}
