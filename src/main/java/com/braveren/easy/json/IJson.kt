/*
 * Defines JSON conversion; JsonUtil hands out the Gson-backed version, which reports failures as
 * JsonException.
 */
package com.braveren.easy.json

interface IJson {

    fun toJson(src: Any): String


    fun toJson(src: Any, vararg skipField: String): String


    @Throws(JsonException::class)
    fun <T> fromJson(json: String, clazz: Class<T>): T


    fun <T> fromJson2List(json: String, clazz: Class<T>): MutableList<T>

}
