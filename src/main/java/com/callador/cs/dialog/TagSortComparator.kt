/*
 * Orders tag beans ascending by htTagInfo.sort; equal values compare as 0.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.TagInfoBean

internal class TagSortComparator : Comparator<TagInfoBean> {
    override fun compare(o1: TagInfoBean, o2: TagInfoBean): Int =
        // 按照 sort 升序排列
        compareValues(o1.htTagInfo.sort, o2.htTagInfo.sort)
}
