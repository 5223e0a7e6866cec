/*
 * Orders StoreyInfoBean items by htStoreyInfo.sort; compareValues puts null sort values first.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.StoreyInfoBean

class WbsSortComparator:Comparator<StoreyInfoBean>{
    override fun compare(o1: StoreyInfoBean, o2: StoreyInfoBean): Int {
        return compareValues(o1.htStoreyInfo.sort,o2.htStoreyInfo.sort)
    }

}
