/*
 * Orders storey beans ascending by htStoreyInfo.sort; beans with equal sort values compare as 0.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.StoreyInfoBean

//楼层排序工具类
internal class StoreySortComparator : Comparator<StoreyInfoBean> {
    override fun compare(o1: StoreyInfoBean, o2: StoreyInfoBean): Int =
        // 按照 sort 升序排列
        compareValues(o1.htStoreyInfo.sort, o2.htStoreyInfo.sort)
}
