package com.callador.cs.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.callador.cs.R
import com.mikepenz.fastadapter.IItem

/**
 * 相册列表的吸顶头: 每天一行(GalleryItem), 按年月分组, 例如 2022年01月
 */
class GalleryHeaderAdapter : StickyHeaderAdapter<IItem<*>>() {

    // GalleryItem 的 identifier 是这一天的毫秒数
    private fun getDay(position: Int): Long? =
        (getItem(position) as? GalleryItem)?.identifier?.takeIf { it > 0 }

    override fun getHeaderId(position: Int): Long {
        val day = getDay(position) ?: return -1L
        return TimeUtils.millis2String(day, "yyyyMM").toLongOrNull() ?: 0
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tvMonth = holder.itemView.findViewById<TextView>(R.id.tv_month)
        val day = getDay(position)
        tvMonth.visibility = if (day == null) View.GONE else View.VISIBLE
        day?.let { tvMonth.text = TimeUtils.millis2String(it, "yyyy年MM月") }
    }
}
