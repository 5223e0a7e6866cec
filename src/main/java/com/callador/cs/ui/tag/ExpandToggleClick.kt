/*
 * Click handler for a tag row that flips the bean's expanded flag and asks the activity to refresh
 * that row. Top-level rows refresh the company or project adapter by tag type, and deeper rows use
 * the adapter held in childAdapters.
 */
package com.callador.cs.ui.tag

import android.view.View
import com.callador.cs.db.relationbean.TagInfoBean
import kotlin.jvm.internal.Ref
import me.codego.adapter.SingleAdapter

/**
 * list adapter 点击 展开还是折叠
 * */
internal class ExpandToggleClick(
    private val bean: TagInfoBean,
    private val level: Int,
    private val tagType: String,
    private val activity: TagNewListActivity,
    private val position: Int,
    private val childAdapters: Ref.ObjectRef<SingleAdapter<TagInfoBean>>,
) : (View) -> Unit {
    override fun invoke(cView: View) {
        bean.isExpand = !bean.isExpand
        // At level 0, a tagType other than "1" or "2" flips the flag without any refresh.
        if (level == 0) {
            if (tagType == "1") {
                activity.updateAdapterStatus(activity.companyAdapter, bean, position)
            } else if (tagType == "2") {
                activity.updateAdapterStatus(activity.projectAdapter, bean, position)
            }
        } else {
            // The Ref is read at click time, so an adapter assigned to it after construction is
            // still used.
            activity.updateAdapterStatus(childAdapters.element, bean, position)
        }

    }

}
