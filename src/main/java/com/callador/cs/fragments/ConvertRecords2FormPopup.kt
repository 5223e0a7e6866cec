package com.callador.cs.fragments

import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.dialog.FormSelectPopup
import com.callador.cs.utils.CovertFormUtils
import kotlin.jvm.internal.Ref

suspend fun DailyRecordsFragment.convertRecords2FormAndShow(
    perRecordList: List<DailyRecordDetail>,
    createTime: Ref.LongRef,
) {
    val pair = CovertFormUtils.convert2Form(perRecordList)
    // A null or blank first value means conversion failed. The popup is built only otherwise, so
    // the !! below holds.
    if (pair.first.isNullOrBlank()) {
        ToastUtils.showLong("转换失败,请稍后再试")
    } else {
        FormSelectPopup(
            requireContext(),
            pair.first!!, pair.second,
            createTime.element
        ).showPopupWindow()
    }

}
