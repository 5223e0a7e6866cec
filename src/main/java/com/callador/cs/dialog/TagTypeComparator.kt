/*
 * Orders tag beans ascending by htTagInfo.type, so tags with the same type end up together once
 * sorted.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.TagInfoBean

internal class TagTypeComparator : Comparator<TagInfoBean> {
    override fun compare(o1: TagInfoBean, o2: TagInfoBean): Int =
        // 按照 type 升序排列
        compareValues(o1.htTagInfo.type, o2.htTagInfo.type)
}
