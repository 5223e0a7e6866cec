/*
 * Stand-in for BRV's grid() (com.github.liangjingkanji:BRV is not served): lays a RecyclerView out as a
 * vertical grid of spanCount columns.
 */
package com.drake.brv.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.grid(spanCount: Int = 1): RecyclerView = apply {
    layoutManager = GridLayoutManager(context, spanCount)
}
