/*
 * Fills the person tag layout from the activity's person list, refreshes the top view, hides the
 * loading view and marks person tags as loaded.
 */
package com.callador.cs.ui.tag

import android.view.View
import com.callador.cs.R
import com.callador.cs.utils.LogUtil

internal fun showPersonTagList(activity: TagNewListActivity, setSelectStatus: Boolean) {
    LogUtil.d("这里新增最后的标签 222")
    activity.addLastItem()
    with(activity.binding.personTagLayout) {
        setup(activity.personList, R.layout.layout_flowlayout_person_tag_detail)
    }
    activity.realUpdateTopView(setSelectStatus)
    activity.binding.loadingView.visibility = View.GONE
    activity.hasLoadPersonTag = true
}
