/*
 * Copies the pop-up's WBS list into its views, clearing both adapters when empty, otherwise
 * filling them and wiring each item's callback to filterWbsForDisplay.
 */
package com.callador.cs.dialog

import com.callador.cs.adapter.WbsSecondFilterItem

class UpdateLocalWbsUi(private val pop: BottomAnaTagFilterPop) {

    fun run() {
        val wbsList = pop.wbsList
        val hasWbsData = !wbsList.isNullOrEmpty()
        pop.updateWbsViewStatus(hasWbsData)
        if (wbsList.isNullOrEmpty()) {
            //清空
            pop.leftAdapter?.clear()
            pop.itemAdapter.clear()
        } else {
            pop.leftAdapter?.setData(wbsList)

            // The item adapter is cleared only in the empty case, so each new item is appended to
            // what it already holds.
            for (bean in wbsList) {
                val fi = WbsSecondFilterItem(bean) {
                    pop.filterWbsForDisplay(it)
                }
                pop.itemAdapter.add(fi)
            }
        }
        pop.updateTopTabBarText()
    }
}
