/*
 * Turns daily record details into form content and shows it in a selection popup. A toast is shown
 * instead if the conversion gives no content.
 */
package com.callador.cs.fragments

import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.dialog.FormSelectPopup
import com.callador.cs.utils.CovertFormUtils
import com.callador.cs.utils.RecordManager
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun DailyRecordsFragment.convertRecords2FormAndShow(
    perRecordList: List<DailyRecordDetail>,
    createTime: Ref.LongRef,
) {
    val pair = CovertFormUtils.convert2Form(perRecordList)
    // The first value of the pair is the form content; null or blank content counts as a failed
    // conversion.
    if (pair.first.isNullOrBlank()) {
        ToastUtils.showLong("转换失败,请稍后再试")
    } else {
        // The popup gets the content checked above, the second value of the pair, and the time
        // held in the reference.
        FormSelectPopup(
            requireContext(),
            pair.first!!, pair.second,
            createTime.element
        ).showPopupWindow()
    }

}

/**
 * 选中的记录生成表单: 各记录从库里重新读出并去掉空文本, 详情按列表顺序拼在一起,
 * 表单的时间取第一条记录的创建时间
 */
suspend fun CoroutineScope.convertRecordsToForm(recordList: List<DailyRecord>, fragment: DailyRecordsFragment) {
    val details = recordList.mapNotNull { RecordManager.getSimpleDailyRecord(this, it.record) }
        .flatMap { RecordManager.filterEmptyTxt(it).recordDetails }
    // recordList must hold at least one record, because first() throws NoSuchElementException on
    // an empty list.
    fragment.convertRecords2FormAndShow(details, Ref.LongRef().apply { element = recordList.first().record.createTime })
}
