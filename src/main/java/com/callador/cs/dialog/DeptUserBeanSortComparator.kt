/*
 * Orders DeptUserBean items ascending by sort, with null sort values first via compareValues.
 */
package com.callador.cs.dialog

import com.callador.csnet.bean.response.DeptUserBean

class DeptUserBeanSortComparator : Comparator<DeptUserBean> {
    override fun compare(first: DeptUserBean, second: DeptUserBean): Int {
        return compareValues(first.sort, second.sort)
    }
}
