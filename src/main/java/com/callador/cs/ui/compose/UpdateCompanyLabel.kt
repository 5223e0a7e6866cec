/*
 * Sets deptName in the UI state to the stored department label when logged in, or empty otherwise.
 * When logged in it also caches mCompanyDetail.
 */
package com.callador.cs.ui.compose

import com.callador.cs.utils.SPManagerUtils
import kotlinx.coroutines.flow.update

internal suspend fun RecoverScreenVM.updateCompanyLabel() {
    val isLogin = SPManagerUtils.isLogin()
    val companyName = if (isLogin) {
        mCompanyDetail = SPManagerUtils.getLoginDeptInfo()
        mCompanyDetail?.label.orEmpty()
    } else ""
    _uiState.update { it.copy(deptName = companyName) }
}
