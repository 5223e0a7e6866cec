/*
 * Supplies a shared Gson with GsonFactory registered, fresh builders without that registration,
 * and a helper that reads a JSON array into a list of a class known only at runtime.
 */
package com.braveren.easy.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * gson帮助类，提供gson对象
 */
object GsonHelper {
    /**
     * gson单例
     */
    val instance: Gson = com.hjq.gson.factory.GsonFactory.newGsonBuilder()
        .registerTypeAdapterFactory(GsonFactory(Gson())).create()

    /**
     * 构造器模式生成gson
     */
    fun builder(): GsonBuilder {
        return com.hjq.gson.factory.GsonFactory.newGsonBuilder()
    }

    /**
     * Describes MutableList<clazz> with no owner type, so Gson learns the element type that
     * erasure would otherwise hide.
     */
    private class ParameterizedTypeImpl<T>(var clazz: Class<T>) : ParameterizedType {
        override fun getActualTypeArguments(): Array<out Type> {
            return arrayOf(clazz)
        }

        override fun getOwnerType(): Type? {
            return null
        }

        override fun getRawType(): Type {
            return MutableList::class.java
        }
    }

    fun <T> parseString2List(json: String, clazz: Class<T>): MutableList<T> {
        val type = ParameterizedTypeImpl(clazz)
        // A null result from Gson is replaced by a new empty list.
        return instance.fromJson<MutableList<T>>(json, type) ?: mutableListOf()
    }
}
