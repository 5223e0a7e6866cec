/*
 * Orders StoreyInfoBean items in ascending order of the sort value held in htStoreyInfo.
 */
package unnamed

import com.callador.cs.db.relationbean.StoreyInfoBean

class StoreyInfoSortComparator<T> : java.util.Comparator<StoreyInfoBean> {
    override fun compare(o1: StoreyInfoBean, o2: StoreyInfoBean): Int {
        return compareValues(o1.htStoreyInfo.sort, o2.htStoreyInfo.sort)
    }

}
