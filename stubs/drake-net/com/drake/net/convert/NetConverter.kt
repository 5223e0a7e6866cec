/*
 * Stand-in for Drake Net's NetConverter (com.github.liangjingkanji:Net is not served): turns a response
 * into the type a Get/Post asked for.
 */
package com.drake.net.convert

import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    @Throws(Throwable::class)
    fun <R> convert(succeed: Type, response: Response): R?
}
