/*
 * Handles a click on a user item. It hides the keyboard, toggles that user as the popup's single
 * selected user id, and refreshes the whole list so the highlight follows the selection.
 */
package com.callador.cs.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.callador.csnet.bean.response.DeptUserBean

class SelectUserAction(val popup: BottomCirculationPopup, val itemData: DeptUserBean?): (View) -> Unit {
    override fun invoke(it: View) {
        KeyboardUtils.hideSoftInput(popup.binding.etTitle)
        // Toggles the selection: clicking the selected user again deselects it
        if (popup.currentSelectUserId == null) {
            popup.currentSelectUserId = itemData?.userId?.toString()
        } else {
            // Once some user is selected, itemData must be non-null here, or this throws.
            if (popup.currentSelectUserId == itemData!!.userId?.toString()) {
                popup.currentSelectUserId = null
            } else {
                popup.currentSelectUserId = itemData?.userId?.toString()
            }
        }
        popup.userAdapter.notifyDataSetChanged()
    }
}
