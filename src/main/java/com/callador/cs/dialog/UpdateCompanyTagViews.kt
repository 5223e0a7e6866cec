/*
 * Refreshes the company section from companyList, whose second list feeds the level-1 adapter and
 * whose first list feeds the flow layout. It then continues to project data or person tags.
 */
package com.callador.cs.dialog

import android.view.View
import com.callador.cs.R
import com.callador.cs.utils.LogUtil

fun BottomNewTagListFilterPop.updateCompanyTagViews(){
    // An empty list only clears an existing adapter. The adapter is created once, lazily, with tag
    // type "1", on the first non-empty load.
    if (companyList.second.isNullOrEmpty()) {
        companyAdapter?.clear()
    } else {
        if (companyAdapter == null) {
            companyAdapter = initAdapter(
                "1",
                R.layout.list_item_filter_tag_level1,
                0
            )
        }
        binding.companyTagLayout.adapter = companyAdapter
        companyAdapter?.setData(
            companyList.second!!
        )
    }
    // The flow row is hidden when the first list is null or empty.
    if (companyList.first.isNullOrEmpty()) {
        binding.companyTagFlow.visibility = View.GONE
    } else {
        binding.companyTagFlow.visibility = View.VISIBLE
        binding.companyTagFlow.setup(companyList.first!!, true)
    }
    updateCommonViewStatus()
    LogUtil.d("标签筛选 是否展示项目biaoq :${showProjectTagList}")
    // Chooses the next step, either project data or person tags directly.
    if(showProjectTagList){
        updateCurrentProjectData()
    }else{
        updatePersonTags()
    }

}
