/*
 * Configures an OkHttpClient.Builder as a function object: 30-second connect, read and write
 * timeouts, debug off, Gson conversion, then header and timeout interceptors.
 */
package com.callador.csnet

import com.dongming.coolshop.app.api.TimeOutInterceptor
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.callador.csnet.api.HeadInterceptor
import com.callador.csnet.convert.GsonConverter
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal object InitNetConfigLambda : (OkHttpClient.Builder) -> Unit {
    override fun invoke(okhttpClient: OkHttpClient.Builder) {
        okhttpClient.apply {
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            setDebug(false)
            setConverter(GsonConverter())


            // Application interceptors run in the order they are added, so HeadInterceptor sees
            // each request before TimeOutInterceptor.
            addInterceptor(HeadInterceptor())
            addInterceptor(TimeOutInterceptor())
        }


    }
}
