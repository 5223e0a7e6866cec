/*
 * Implements IJson with GsonHelper. Plain conversions use the shared instance, while the
 * field-skipping variant builds a one-off Gson. Every failure is printed and rethrown as
 * JsonException, carrying the original message or a localized fallback string.
 */
package com.braveren.easy.json

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.braveren.base.util.getStringRes
import com.braveren.easy.R

class GsonImpl : IJson {

    override fun toJson(src: Any): String {
        try {
            return GsonHelper.instance.toJson(src)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any Throwable, errors included, is wrapped; only its message is kept, not the cause.
            throw JsonException(e.message ?: getStringRes(R.string.easy_error_to_json))
        }
    }

    override fun toJson(src: Any, vararg skipField: String): String {
        try {
            // Skips a field whose declared name equals any entry in skipField, on every class in
            // the object graph; for example, skipField "id" drops id from nested objects too.
            val strategy = object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes?): Boolean {
                    // A field with no attributes is never skipped.
                    val name = f?.name ?: return false
                    for (s in skipField) {
                        if (name == s) {
                            return true
                        }
                    }
                    return false
                }

                override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                    return false
                }
            }
            // A new Gson is built on every call and lacks the GsonFactory registration that
            // GsonHelper.instance carries.
            return GsonHelper.builder().setExclusionStrategies(strategy).create().toJson(src)
        } catch (e: Throwable) {
            e.printStackTrace()
            throw JsonException(e.message ?: getStringRes(R.string.easy_error_to_json))
        }
    }

    override fun <T> fromJson(json: String, clazz: Class<T>): T {
        try {
            return GsonHelper.instance.fromJson(json, clazz)
        } catch (e: Throwable) {
            e.printStackTrace()
            throw JsonException(e.message ?: getStringRes(R.string.easy_error_parse_json))
        }
    }

    override fun <T> fromJson2List(json: String, clazz: Class<T>): MutableList<T> {
        try {
            // An empty list from parseString2List is returned as is, not treated as an error.
            return GsonHelper.parseString2List(json, clazz)
        } catch (e: Throwable) {
            e.printStackTrace()
            throw JsonException(e.message ?: getStringRes(R.string.easy_error_parse_json))
        }
    }


}
