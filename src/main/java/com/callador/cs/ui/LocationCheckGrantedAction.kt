/*
 * Handler for a granted location check: it logs, then calls AppExt.setAlarmIntent.
 */
package com.callador.cs.ui

import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil

object LocationCheckGrantedAction : () -> Unit {

    override fun invoke() {
        LogUtil.d("拍照页 新定位 校验 授权定位成功")
        AppExt.setAlarmIntent()
    }
}
