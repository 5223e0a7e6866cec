/*
 * An adapter observer that makes the sticky header decoration recompute its headers whenever the
 * adapter reports a general data change.
 */
package com.callador.cs.fragments

import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

class InitDataAdapterObserver(private val decoration: StickyRecyclerHeadersDecoration) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        decoration.invalidateHeaders()
    }
}
