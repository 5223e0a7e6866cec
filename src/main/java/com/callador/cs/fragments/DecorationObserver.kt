package com.callador.cs.fragments

import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

/**
 * 列表数据变化后让吸顶头重新计算，否则会一直显示旧的分组
 */
internal class DecorationObserver(private val decoration: StickyRecyclerHeadersDecoration) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        decoration.invalidateHeaders()
    }
}
