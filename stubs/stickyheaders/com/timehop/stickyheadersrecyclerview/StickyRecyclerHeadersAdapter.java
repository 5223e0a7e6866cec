/*
 * Stand-in for the sticky-headers library's adapter interface (com.timehop.stickyheadersrecyclerview is
 * served only as a pre-AndroidX build): positions with the same header id share one header; a negative id
 * means no header.
 */
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
