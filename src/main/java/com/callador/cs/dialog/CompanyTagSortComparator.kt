/*
 * Orders TagInfoBean items by htTagInfo.sort; compareValues puts null sort values first.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.TagInfoBean

class CompanyTagSortComparator:Comparator<TagInfoBean>{
    override fun compare(o1: TagInfoBean, o2: TagInfoBean): Int {
        return compareValues(o1.htTagInfo.sort,o2.htTagInfo.sort)
    }

}
