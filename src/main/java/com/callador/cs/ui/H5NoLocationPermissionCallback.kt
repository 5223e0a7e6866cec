/*
 * Used when location permission is missing: it logs, then returns an error with code 400 to the
 * page through the bridge callback.
 */
package com.callador.cs.ui

import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback

class H5NoLocationPermissionCallback(
    private val callback: Callback,
    private val activity: H5Activity
) : () -> Unit {
    override fun invoke() {
        LogUtil.d("加载本地h5 794 没有本地地址");
        callback.call(
            activity.backToJsMap(
                code = 400,
                message = "未授权定位"
            )
        );
    }
}
