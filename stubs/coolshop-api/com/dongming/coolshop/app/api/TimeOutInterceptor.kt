/*
 * Stand-in for TimeOutInterceptor from another app's package (com.dongming.coolshop, not published): the
 * app adds it with no settings after its timeouts are set on the client, so it hands each request on as it
 * is.
 */
package com.dongming.coolshop.app.api

import okhttp3.Interceptor
import okhttp3.Response

class TimeOutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
