/*
 * Refreshes the project section the same way as the company section, using tag type "2", and
 * always proceeds to person tags afterwards.
 */
package com.callador.cs.dialog

import android.view.View
import com.callador.cs.R

fun BottomNewTagListFilterPop.updateCurrentProjectTagViews(){
    if (projectList.second.isNullOrEmpty()) {
        projectAdapter?.clear()
    } else {
        if (projectAdapter == null) {
            projectAdapter = initAdapter(
                "2",
                R.layout.list_item_filter_tag_level1,
                0
            )
        }
        binding.projectTagLayout.adapter = projectAdapter
        projectAdapter?.setData(
            projectList.second!!
        )
    }
    // The flow row is hidden when there are no first-list tags.
    if (projectList.first.isNullOrEmpty()) {
        binding.projectTagFlow.visibility = View.GONE
    } else {
        binding.projectTagFlow.visibility = View.VISIBLE
        binding.projectTagFlow.setup(projectList.first!!, true)
    }
    updateCommonViewStatus()
    updatePersonTags()
}
