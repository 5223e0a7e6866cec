/*
 * Function object run when storage permission is refused: it toasts the user and reports a 400
 * error to the page's callback.
 */
package com.callador.cs.ui

import com.blankj.utilcode.util.ToastUtils
import com.telderia.sdbridgekotlin.Callback

class StoragePermissionDeniedAction(
    private val callback: Callback?,
    private val activity: H5Activity
) : () -> Unit {
    override fun invoke() {
        ToastUtils.showLong("缺少存储权限")
        // With a null callback the toast still shows, but the page gets no reply.
        callback?.call(
            activity.backToJsMap(
                null,
                400,
                null,
                "缺少存储权限"
            )
        )
    }
}
