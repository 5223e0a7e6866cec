/*
 * Removes the list item at the given position and refreshes the edit text when the flag is set, or
 * rebinds that item otherwise.
 */
package com.callador.cs.ui

import com.callador.cs.adapter.CreateVoiceItem
import com.mikepenz.fastadapter.FastAdapter
import kotlin.jvm.internal.Ref

internal fun handleDeleteConfirm(
    isDelItem: Ref.BooleanRef,
    activity: CreateRecordActivity,
    position: Int,
    fastAdapter: FastAdapter<CreateVoiceItem>
) {
    if (isDelItem.element) {
        activity.itemAdapter.remove(position)
        activity.updateEditTxt()
    } else {
        // Deletion was declined, so the row is only rebound and the list keeps its size.
        fastAdapter.notifyItemChanged(position)
    }
}
