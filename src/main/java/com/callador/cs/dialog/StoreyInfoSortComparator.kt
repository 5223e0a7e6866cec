/*
 * Orders storey info beans ascending by the sort value of their htStoreyInfo.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.StoreyInfoBean

class StoreyInfoSortComparator : Comparator<StoreyInfoBean> {
    override fun compare(o1: StoreyInfoBean, o2: StoreyInfoBean): Int {
        return compareValues(o1.htStoreyInfo.sort, o2.htStoreyInfo.sort)
    }
}
