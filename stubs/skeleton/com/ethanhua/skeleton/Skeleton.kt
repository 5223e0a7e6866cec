/*
 * Stand-in for Skeleton (ethanhua/Skeleton is not served), written from the app's calls:
 * Skeleton.bind(recyclerView).adapter(real).count(n).load(layout).show() puts n rows of the placeholder
 * layout in the list; hide() gives the list its real adapter back. The rows stand still: shimmer and
 * duration are taken but not animated (an endless animation would never let a test's looper run dry).
 */
package com.ethanhua.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

object Skeleton {
    @JvmStatic
    fun bind(recyclerView: RecyclerView) = RecyclerViewSkeletonScreen.Builder(recyclerView)
}

class RecyclerViewSkeletonScreen private constructor(
    private val recyclerView: RecyclerView,
    private val actualAdapter: RecyclerView.Adapter<*>?,
    private val skeletonAdapter: RecyclerView.Adapter<*>
) : SkeletonScreen {
    override fun show() {
        recyclerView.adapter = skeletonAdapter
    }

    override fun hide() {
        recyclerView.adapter = actualAdapter
    }

    class Builder(private val recyclerView: RecyclerView) {
        private var actualAdapter: RecyclerView.Adapter<*>? = null
        private var shimmer = true
        private var duration = 1000
        private var count = 10
        private var layoutRes = 0

        fun adapter(adapter: RecyclerView.Adapter<*>) = apply { actualAdapter = adapter }
        fun shimmer(shimmer: Boolean) = apply { this.shimmer = shimmer }
        fun duration(duration: Int) = apply { this.duration = duration }
        fun count(count: Int) = apply { this.count = count }
        fun load(@LayoutRes layoutRes: Int) = apply { this.layoutRes = layoutRes }

        fun show(): SkeletonScreen =
            RecyclerViewSkeletonScreen(recyclerView, actualAdapter, PlaceholderAdapter(count, layoutRes))
                .also { it.show() }
    }

    private class PlaceholderAdapter(private val count: Int, private val layoutRes: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }
}
