/*
 * Click handler that toggles a tag's expanded state and refreshes the matching adapter row.
 * Top-level rows pick the popup's company or project adapter by tag type. Deeper rows use whatever
 * adapter the shared reference holds when the click happens.
 */
package com.callador.cs.dialog

import android.view.View
import com.callador.cs.db.relationbean.TagInfoBean
import kotlin.jvm.internal.Ref
import me.codego.adapter.SingleAdapter

class TagExpandClickAction(
    private val bean: TagInfoBean,
    private val level: Int,
    private val tagType: String,
    private val pop: BottomNewTagListFilterPop,
    private val position: Int,
    private val childAdapters: Ref.ObjectRef<SingleAdapter<TagInfoBean>>
): (View) -> Unit {
    override fun invoke(cView: View) {
        // The flag is flipped before the adapter update, so updateAdapterStatus sees the new
        // state.
        bean.isExpand = !bean.isExpand
        // At level 0, a tag type other than "1" or "2" only toggles the flag and refreshes
        // nothing.
        if (level == 0) {
            if (tagType == "1") {
                pop.updateAdapterStatus(
                    pop.companyAdapter,
                    bean,
                    position
                )
            } else if (tagType == "2") {
                pop.updateAdapterStatus(
                    pop.projectAdapter,
                    bean,
                    position
                )
            }
        } else {
            // Reading element here, not at construction, picks up a child adapter assigned after
            // this action was created.
            pop.updateAdapterStatus(
                childAdapters.element,
                bean,
                position
            )
        }
    }
}
