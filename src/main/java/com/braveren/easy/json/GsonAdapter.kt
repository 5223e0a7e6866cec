package com.braveren.easy.json

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * GsonFactory 把所有类型交给这里：序列化与反序列化都由 originGson（未注册 GsonFactory 的 gson）完成，
 * 嵌套字段也由它处理，不会再回到本适配器
 */
class GsonAdapter(private val originGson: Gson) : JsonSerializer<Any>, JsonDeserializer<Any> {

    override fun serialize(src: Any?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        originGson.toJsonTree(src, typeOfSrc)

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? =
        originGson.fromJson(json, typeOfT)
}
