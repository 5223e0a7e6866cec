package com.callador.cs.ui

import com.telderia.sdbridgekotlin.Callback

/**
 * default 图片的返回协议
 * @param callback Callback 返回给js的接口回调
 * @param jsonObject HashMap 返回给js的数据
 */
fun defaultResultCallback(
    callback: Callback,
    jsonObject: HashMap<String, Any?>
) {
    callback.call(jsonObject)
}
