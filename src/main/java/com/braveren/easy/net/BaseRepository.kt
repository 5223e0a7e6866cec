/*
 * Base for repositories that get their service from ApiFactory.createService, using a base URL and
 * interface supplied by the subclass, with an overridable hook on the OkHttp builder.
 */
package com.braveren.easy.net

import okhttp3.OkHttpClient

abstract class BaseRepository<T> {

    private val initClient: (OkHttpClient.Builder) -> Unit = { initOkHttpClient(it) }

    /**
     * Created on first access, so the abstract providers are not called while the object is being
     * constructed.
     */
    protected val api: T by lazy {
        ApiFactory.createService(
            providerBaseUrl(), providerInterface(),
            initClient)
    }

    abstract fun providerBaseUrl(): String

    abstract fun providerInterface(): Class<T>

    open fun initOkHttpClient(builder: OkHttpClient.Builder) {

    }

}
