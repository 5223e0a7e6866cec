/*
 * Ascending comparator over TagInfoBean elements by htTagInfo.type; each argument is cast, and
 * compareValues ranks null before any value.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.TagInfoBean
import kotlin.comparisons.compareValues

internal class BottomCirculationPopupUpdateSelectTagListSortedByType<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(
            (a as TagInfoBean).htTagInfo.type,
            (b as TagInfoBean).htTagInfo.type
    )
}
