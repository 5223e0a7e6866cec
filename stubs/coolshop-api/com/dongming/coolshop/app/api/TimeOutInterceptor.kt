// Stand-in for com.dongming.coolshop.app.api.TimeOutInterceptor (another app's package, not served):
// an OkHttp interceptor added by InitNetConfigLambda. The timeouts are set on the client itself,
// so it passes each request on unchanged.
package com.dongming.coolshop.app.api

import okhttp3.Interceptor
import okhttp3.Response

class TimeOutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
