/*
 * A suspend callable that, when invoked, passes its stored tag list to the popup's
 * updateSelectTagList.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.TagInfoBean

private class UpdateRecordTagListBlock(
    private val popup: BottomCirculationPopup,
    private val rList: ArrayList<TagInfoBean>,
) {
    @JvmName("invoke")
    suspend operator fun invoke() {
        popup.updateSelectTagList(rList)
    }
}
