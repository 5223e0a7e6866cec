/*
 * Hides the loading view, then on success either refreshes company data on the first load or,
 * later, toggles the update banner.
 */
package com.callador.cs.ui.tag

import android.view.View
import com.callador.cs.utils.SPManagerUtils
import kotlin.Pair

internal fun showServerTagResult(activity: TagNewListActivity, result: Pair<Boolean, Boolean>) {
    activity.binding.loadingView.visibility = View.GONE
    // A failure returns before hasLoadTagData is set, so a later success still counts as the first
    // load.
    if (!result.first) {
        return
    }
    if (!SPManagerUtils.hasLoadTagData) {
        activity.updateCompanyData((SPManagerUtils.getDeptId() ?: ""))
    } else if (!activity.hasCancelShowTagTip) {
        activity.binding.uiTagUpdateView.visibility = if (result.second) View.VISIBLE else View.GONE
    }
    SPManagerUtils.hasLoadTagData = true
}
