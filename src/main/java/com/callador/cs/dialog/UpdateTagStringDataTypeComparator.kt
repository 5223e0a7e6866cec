/*
 * Orders tags by ascending type for display; each element is cast to TagInfoBean, so other types
 * throw.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.TagInfoBean

/**
 * 更新标签为展示数据标签排序
 */
class UpdateTagStringDataTypeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as TagInfoBean).htTagInfo.type, (o2 as TagInfoBean).htTagInfo.type)
    }
}
