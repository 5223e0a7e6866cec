/*
 * Handles a click on a tag row's expand control. It flips the bean's isExpand flag, then has the
 * pop refresh the adapter that shows that row at the given position.
 */
package com.callador.cs.dialog

import android.view.View
import com.callador.cs.db.relationbean.TagInfoBean
import kotlin.jvm.internal.Ref
import me.codego.adapter.SingleAdapter

private class TagExpandClickLambda(
    private val bean: TagInfoBean,
    private val level: Int,
    private val tagType: String?,
    private val pop: BottomAnaTagFilterPop,
    private val position: Int,
    private val childAdapters: Ref.ObjectRef<SingleAdapter<TagInfoBean>>
) : (View) -> Unit {

    override fun invoke(cView: View) {
        //用于展开收起
        bean.isExpand = !bean.isExpand
        // Top-level rows live in the company or project adapter, chosen by tagType. At level 0,
        // any other tagType leaves the flag flipped but refreshes nothing.
        if (level == 0) {
            // "1" 公司标签, "2" 项目标签
            if (tagType == "1") {
                pop.updateAdapterStatus(pop.companyAdapter, bean, position)
            } else if (tagType == "2") {
                pop.updateAdapterStatus(pop.projectAdapter, bean, position)
            }
        } else {
            // Deeper rows use the child adapter read from the shared Ref when the click happens,
            // so an adapter assigned after this lambda was built is still used.
            pop.updateAdapterStatus(childAdapters.element, bean, position)
        }
    }
}
