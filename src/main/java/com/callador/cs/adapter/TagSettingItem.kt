package com.callador.cs.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callador.cs.R
import com.callador.cs.db.entity.HtTagInfo
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * 标签设置列表的一行：标签名和右侧的排序把手（只能按住把手拖动排序，见 DragHandleTouchEvent）
 */
class TagSettingItem(val item: HtTagInfo) : AbstractItem<TagSettingItem.ViewHolder>() {

    override val type: Int
        get() = R.layout.item_tag_setting

    override val layoutRes: Int
        get() = R.layout.item_tag_setting

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.tvName.text = item.content
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val ivSort: ImageView = view.findViewById(R.id.ivSort)
    }
}
