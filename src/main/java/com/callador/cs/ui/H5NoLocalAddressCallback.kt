/*
 * Used when no local address is available: it calls AppExt.setAlarmIntent first, then returns an
 * error with code 400 through the bridge callback.
 */
package com.callador.cs.ui

import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback

class H5NoLocalAddressCallback(
    private val callback: Callback,
    private val activity: H5Activity
) : () -> Unit {
    override fun invoke() {
        AppExt.setAlarmIntent()
        LogUtil.d("加载本地h5 790 没有本地地址");
        callback.call(
            activity.backToJsMap(
                code = 400,
                message = "未获取到位置"
            )
        );
    }
}
