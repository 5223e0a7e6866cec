/*
 * Handler for a denied location check; it only logs a debug message.
 */
package com.callador.cs.ui

import com.callador.cs.utils.LogUtil

object LocationCheckDeniedAction : () -> Unit {

    override fun invoke() {
        LogUtil.d("拍照页 新定位 校验 授权定位 失败 ")
    }
}
