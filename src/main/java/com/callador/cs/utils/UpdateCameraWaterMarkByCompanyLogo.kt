/*
 * Points the camera watermark's logo part at the saved company logo, or blanks it when logged out
 * or no logo is saved, then persists that part.
 */
package com.callador.cs.utils

import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.ktext.getPartByType
import kotlinx.coroutines.CoroutineScope

/**
 * 通过公司Logo 更新默认相机水印
 */
suspend fun updateCameraWaterMarkByCompanyLogo(coroutineScope: CoroutineScope) {
    val companyLogo = SPManagerUtils.companyLogo
    val isLogin = SPManagerUtils.isLogin()
    val wm = PhotoWaterMarkManager.getCameraWaterMarkOnly(coroutineScope)
    // Without a logo part, nothing is saved.
    wm.getPartByType("logo")?.let {
        if (isLogin && companyLogo != null) {
            it.logoUrl = companyLogo
        } else {
            it.logoUrl = ""
        }
        htWatermarkDetailDao.update(it)
    }
}
