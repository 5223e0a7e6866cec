/*
 * Applies one loaded page of daily records to the fragment. It sets the count label and
 * empty-state views, decides whether more pages remain, ends the refresh or load-more indicator
 * and appends the records to the adapter.
 */
package com.callador.cs.fragments

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.adapter.DailyRecordItem
import com.callador.cs.db.relationbean.DailyRecord
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

internal fun DailyRecordsFragment.updateDailyRecordResult(
    totalCount: Ref.IntRef,
    result: CopyOnWriteArrayList<DailyRecord>,
    showFinishToast: Boolean,
    isLoadMore: Boolean,
) {
    binding.tvImageNum.text = "共" + totalCount.element + "条"

    binding.rvRecords.visibility = if (totalCount.element == 0) View.GONE else View.VISIBLE
    binding.clNoRecord.visibility = if (totalCount.element > 0) View.GONE else View.VISIBLE

    // Without tag or WBS filters the multi-select bar hides on zero records. With any filter set
    // it stays visible.
    if (filterTagIdList.isNullOrEmpty() && filterWbsIdList.isNullOrEmpty()) {
        binding.clMultiSelect.visibility = if (totalCount.element <= 0) View.GONE else View.VISIBLE
    } else {
        binding.clMultiSelect.visibility = View.VISIBLE
    }

    // A page shorter than PAGE_SIZE is the last one. For example, if PAGE_SIZE were 20, then 7
    // results stop further loading.
    if (result.size < PAGE_SIZE) {
        hasLoadOver = true
        if (showFinishToast && isLoadMore) {
            ToastUtils.showLong("暂无更多数据")
        }
    } else {
        hasLoadOver = false
    }
    if (isLoadMore) {
        binding.refreshLayout.finishLoadMore()
    } else {
        skeletonScreen?.hide()
        // A refresh replaces the list, so old items are cleared before this page is added.
        itemAdapter.clear()
        binding.refreshLayout.finishRefresh()
    }

    // originSize offsets the index, so only the item at overall position totalCount is flagged
    // last. For example, with 10 existing items and a total of 12, index 1 gives 12.
    val originSize = itemAdapter.itemList.size()
    result.forEachIndexed { index, dailyRecord ->
        itemAdapter.add(
            DailyRecordItem(
                dailyRecord,
                isSortByCreateTime,
                // true for the last record of the whole list
                totalCount.element == index + originSize + 1,
            ),
        )
    }
    binding.refreshLayout.setEnableLoadMore(!hasLoadOver)
}
