/*
 * Handler contract: takes a nullable map and a Callback, and may throw IOException.
 */
package com.telderia.sdbridgekotlin

import java.io.IOException
import java.util.HashMap

interface Handler {
    @Throws(IOException::class)
    fun handler(map: HashMap<String, Any>?, callback: Callback)
}
