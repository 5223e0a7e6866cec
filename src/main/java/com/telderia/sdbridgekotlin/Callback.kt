package com.telderia.sdbridgekotlin

/**
 * 把 Handler 的处理结果回传给 js
 */
interface Callback {
    fun call(map: Map<String, Any?>?)
}
