/*
 * Used when location permission is refused: it logs, then returns an error with code 400 to the
 * page through the bridge callback.
 */
package com.callador.cs.ui

import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback

class H5LocationDeniedErrorCallback(
    private val callback: Callback,
    private val activity: H5Activity
) : () -> Unit {
    override fun invoke() {
        LogUtil.d("web端协议  获取地理位置 授权失败给错误了");
        callback.call(
            activity.backToJsMap(
                code = 400,
                message = "未授权定位"
            )
        );
    }
}
