/*
 * Re-runs the popup's tag display filtering, passing true, whenever any tag selection in a
 * FilterTagFlowLayout changes.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.view.FilterTagFlowLayout

class FilterTagChangeListener(
    private val pop: BottomNewTagListFilterPop
) : FilterTagFlowLayout.OnTagChangeListener {
    override fun updateSelect(tag: TagInfoBean) {
        pop.filterTagForDisplay(true)
    }

}
