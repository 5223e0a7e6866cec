/*
 * Forwards tag selection changes from the flow layout to the activity, and ignores requests to
 * open a new tag.
 */
package com.callador.cs.ui.tag

import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.view.TagFlowLayout

internal class TagChangeListener(
    private val activity: TagNewListActivity,
) : TagFlowLayout.OnTagChangeListener {
    override fun openNewTag() {
    }

    override fun updateSelect(tag: TagInfoBean) {
        //更新选择逻辑
        activity.updateTagInfoSelectStatus(tag)
    }

}
