/*
 * Answers a JS bridge request with the form name from getFormNameJson, or with an error map when
 * none is available.
 */
package com.callador.cs.ui

import com.telderia.sdbridgekotlin.Callback

/**
 * 通过 [getFormNameJson] 取得表单名 JSON；取不到时回传 400 错误，否则将其回传给 JS 桥。
 */
internal fun H5Activity.sendFormName(callback: Callback) {
        val formName = getFormNameJson()

        // Null, empty and whitespace-only names all take the 400 branch.
        if (formName.isNullOrBlank()) {
            callback.call(backToJsMap(code = 400, msg = "获取失败"))
        } else {
            callback.call(
                backToJsMap(
                    hashMapOf(
                        "formName" to formName
                    )
                )
            )
        }
    }
