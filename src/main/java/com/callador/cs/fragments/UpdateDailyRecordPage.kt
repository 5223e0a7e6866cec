/*
 * Loads one page of daily records for the fragment along with the filtered total count, then
 * passes both to updateDailyRecordResult on the main dispatcher.
 */
package com.callador.cs.fragments

import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.RecordManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 分页数据
 */
suspend fun DailyRecordsFragment.updateDailyRecordPage(
    scope: CoroutineScope,
    isLoadMore: Boolean,
    showFinishToast: Boolean
) {
    LogUtil.d("首页分页数据 当前是否加载更多:" + isLoadMore)
    // Load more continues after the rows already shown, so 20 shown items mean an offset of 20; a
    // refresh restarts at 0.
    currentOffset = if (isLoadMore) {
        itemAdapter.itemList.size()
    } else {
        0
    }

    val dataList = RecordManager.getAllList(
        scope, isSortByCreateTime, currentOffset, PAGE_SIZE, filterTagIdList, filterWbsIdList
    )
    var count = RecordManager.getAllCount(filterTagIdList, filterWbsIdList).toInt()
    // A refresh that returns no rows forces the count to 0, whatever getAllCount reported.
    if (!isLoadMore && dataList.isEmpty()) {
        LogUtil.d("日常记录页  补充设置为0的时候")
        count = 0
    }
    scope.launch(Dispatchers.Main) {
        updateDailyRecordResult(Ref.IntRef().apply { element = count }, dataList, showFinishToast, isLoadMore)
    }
}
