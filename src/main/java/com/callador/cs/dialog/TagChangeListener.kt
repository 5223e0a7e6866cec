/*
 * Forwards each tag selection change reported by a FilterTagFlowLayout to the pop's
 * updateTagInfoSelectStatus, passing the tag unchanged.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.view.FilterTagFlowLayout

internal class TagChangeListener(
    private val pop: BottomAnaTagFilterPop
) : FilterTagFlowLayout.OnTagChangeListener {

    override fun updateSelect(tag: TagInfoBean) {
        pop.updateTagInfoSelectStatus(tag)
    }

}
