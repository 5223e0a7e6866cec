/*
 * Click callback that toggles the popup's selected user. It selects this item's user when none is
 * selected, clears the selection when the same user is clicked again, and otherwise switches to
 * this user. It then redraws the whole user list.
 */
package com.callador.cs.dialog

import android.view.View
import com.callador.csnet.bean.response.DeptUserBean

class UserSelectClickListener(
    private val popup: BottomSecondCirculationPopup,
    private val itemData: DeptUserBean?,
) :
    (View) -> Unit {
    override fun invoke(view: View) {

        if ((popup).currentSelectUserId == null) {

            (popup).currentSelectUserId = itemData?.userId?.toString()

        } else {

            if (popup.currentSelectUserId == itemData!!.userId?.toString()) {

                (popup).currentSelectUserId = null

            } else {

                (popup).currentSelectUserId = itemData?.userId?.toString()
            }

        }

        (popup).userAdapter.notifyDataSetChanged()
    }
}
