// Stand-in for com.hjq.gson.factory.GsonFactory (library getActivity/GsonFactory, not served by Maven Central),
// written from its one caller (com.braveren.easy.json.GsonHelper): only newGsonBuilder().
package com.hjq.gson.factory

import com.google.gson.GsonBuilder

object GsonFactory {
    /**
     * 新的 GsonBuilder，调用方在其上注册自己的适配器
     */
    @JvmStatic
    fun newGsonBuilder(): GsonBuilder = GsonBuilder()
}
