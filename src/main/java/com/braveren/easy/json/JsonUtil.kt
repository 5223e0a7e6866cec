/*
 * Returns a new GsonImpl on every call; no instance is cached.
 */
package com.braveren.easy.json

object JsonUtil {

    fun impl(): IJson {
        return GsonImpl()
    }
}
