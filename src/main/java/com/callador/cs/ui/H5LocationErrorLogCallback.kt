/*
 * Logs and calls AppExt.setAlarmIntent, but sends no reply to the page.
 */
package com.callador.cs.ui

import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil

object H5LocationErrorLogCallback : () -> Unit {
    override fun invoke() {
        LogUtil.d("web端协议  获取地理位置 授权同意给错误了");
        AppExt.setAlarmIntent()
    }
}
