/*
 * Answers an H5 bridge call with the app's version code and name, wrapped by the activity's
 * backToJsMap before being passed to the callback.
 */
package com.callador.cs.ui

import com.blankj.utilcode.util.AppUtils
import com.telderia.sdbridgekotlin.Callback

class AppVersionInfoHandler(
    private val callback: Callback,
    private val activity: H5Activity
) {
    suspend operator fun invoke() {
        callback.call(
            activity.backToJsMap(
                hashMapOf(
                    "versionCode" to AppUtils.getAppVersionCode(),
                    "versionName" to AppUtils.getAppVersionName()
                )
            )
        )
    }
}
