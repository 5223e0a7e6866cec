/*
 * Makes every type go through a tree adapter that delegates to GsonAdapter, resolved against the
 * plain originGson held here rather than the Gson that asks for the adapter.
 */
package com.braveren.easy.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.reflect.TypeToken

/**
 * gson包装工厂类，所有类型交由GsonAdapter处理
 */
class GsonFactory(private val originGson: Gson) : TypeAdapterFactory {
    private val adapter = GsonAdapter(originGson)
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        // The factory is built for the very type requested, so its raw type always matches; any
        // delegate lookup runs on originGson, and a null type throws at the `!!`.
        return TreeTypeAdapter.newFactoryWithMatchRawType(type!!, adapter).create<T>(originGson,
            type
        )
    }
}
