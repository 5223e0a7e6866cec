/*
 * Copies an item's selection onto its bound StoreyInfoBean, then re-runs WBS display filtering
 * with true.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.StoreyInfoBean

class WbsItemSelectAction(
    private val storeyInfoBean: StoreyInfoBean,
    private val pop: BottomNewTagListFilterPop
): (StoreyInfoBean) -> Unit {
    override fun invoke(itemData: StoreyInfoBean) {
        storeyInfoBean.isSelected = itemData.isSelected
        pop.filterWbsForDisplay(true)
    }
}
