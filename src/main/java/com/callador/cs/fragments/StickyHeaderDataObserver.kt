package com.callador.cs.fragments

import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

/**
 * Rebuilds sticky headers after the adapter reports a full data change. Only onChanged is
 * overridden, so range notifications do not invalidate them.
 */
class StickyHeaderDataObserver(private val decoration: StickyRecyclerHeadersDecoration) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        decoration.invalidateHeaders()
    }
}
