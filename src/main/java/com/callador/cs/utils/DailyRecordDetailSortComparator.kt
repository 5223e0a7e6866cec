/*
 * Orders details ascending by htDailyRecordDetail.sort via compareValues, which puts a null sort
 * before any non-null one.
 */
package com.callador.cs.utils

import com.callador.cs.db.relationbean.DailyRecordDetail
import kotlin.comparisons.compareValues

/**
 * 日常记录详情排序
 */
class DailyRecordDetailSortComparator : Comparator<DailyRecordDetail> {
    override fun compare(o1: DailyRecordDetail, o2: DailyRecordDetail): Int {
       return compareValues(o1.htDailyRecordDetail.sort, o2.htDailyRecordDetail.sort)
    }
}
