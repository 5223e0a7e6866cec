/*
 * Loads wbsList into the left adapter and adds one item to itemAdapter per bean. Each item is
 * wired to a WbsItemSelectAction. Emptiness toggles the WBS views.
 */
package com.callador.cs.dialog

import com.callador.cs.adapter.WbsSecondFilterItem

fun BottomNewTagListFilterPop.updateLocalWbsViews(){
    updateWbsViewStatus(!wbsList.isNullOrEmpty())
    if (wbsList.isNullOrEmpty()) {
        leftAdapter?.clear()
        itemAdapter.clear()
    } else {
        leftAdapter?.setData(wbsList)
        wbsList!!.map { bean ->
            itemAdapter.add(WbsSecondFilterItem(bean, WbsItemSelectAction(bean, this)))
        }
    }
    // Passes false here, while user selections pass true.
    filterWbsForDisplay(false)
}
