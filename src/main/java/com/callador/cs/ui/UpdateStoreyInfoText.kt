/*
 * Sets the storey label from the list's first entry, or to a default text when the list is empty,
 * and keeps the bean or null on the activity.
 */
package com.callador.cs.ui

import com.callador.cs.R
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.utils.SPManagerUtils
import unnamed.StoreyManager

/**
 * 更新界面上的楼层信息
 */
internal suspend fun CreateRecordActivity.updateStoreyInfoText(list: List<HtStoreyInfo>) {
    if (list.isEmpty()) {
        binding.tvWbs.text = getString(R.string.wbs_default)
        currentStoreyInfoBean = null

    } else {
        val storeyInfoBean = StoreyInfoBean(list[0])
        // Called before the text is built from the bean; a null dept id is passed as an empty
        // string.
        StoreyManager.getWholeStoreyInfo(storeyInfoBean, SPManagerUtils.getDeptId() ?: "")
        currentStoreyInfoBean = storeyInfoBean

        val sb = StringBuilder()
        StoreyManager.getWholeStoreyString(true, storeyInfoBean, sb, true)
        binding.tvWbs.text = sb
    }
}
