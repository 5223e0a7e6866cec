/*
 * Orders daily record details by their sort value in ascending order, with compareValues giving
 * the negative, zero or positive result.
 */
package com.callador.cs.viewmodel

import com.callador.cs.db.entity.HtDailyRecordDetail

class SortBySortComparator<T> : Comparator<HtDailyRecordDetail> {
    override fun compare(o1: HtDailyRecordDetail, o2: HtDailyRecordDetail): Int {
        return compareValues(o1.sort, o2.sort)
    }
}
