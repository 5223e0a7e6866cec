/*
 * Runs updateTag with the company's id as a string.
 */
package com.callador.cs.ui.compose

import com.callador.csnet.bean.response.CompanyDetailBean

/**
 * 更新标签任务
 */
internal suspend fun RecoverScreenVM.updateTagTask(companyDetail: CompanyDetailBean) {
    // A null company id throws NullPointerException.
    val companyId = companyDetail.id!!.toString()
    updateTag(companyId)
}
