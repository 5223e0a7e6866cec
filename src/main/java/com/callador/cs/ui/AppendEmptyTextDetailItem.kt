/*
 * Adds a text item to the record editor's adapter for a new detail.
 */
package com.callador.cs.ui

import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.relationbean.DailyRecordDetail

fun CreateRecordActivity.appendEmptyTextDetailItem(newDailRecordDetail: HtDailyRecordDetail) {
    // The detail is wrapped with an empty list and null.
    itemAdapter.add(
        CreateTxtItem(
            DailyRecordDetail(
                newDailRecordDetail,
                ArrayList(),
                null
            )
        )
    )
}
