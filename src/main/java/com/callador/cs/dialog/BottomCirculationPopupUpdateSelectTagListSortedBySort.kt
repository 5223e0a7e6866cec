/*
 * Ascending comparator over TagInfoBean elements by htTagInfo.sort; each argument is cast, and
 * compareValues ranks null before any value.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.TagInfoBean
import kotlin.comparisons.compareValues

internal class BottomCirculationPopupUpdateSelectTagListSortedBySort<T>  : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(
            (a as TagInfoBean).htTagInfo.sort,
            (b as TagInfoBean).htTagInfo.sort
    )
}
