package com.callador.csnet.convert

import com.drake.net.convert.NetConverter
import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.Response

/**
 * Drake Net 的 Gson 转换器：响应体按请求的类型（如 CsResponse<T>）解析；String 原样返回。
 */
class GsonConverter : NetConverter {

    override fun <R> convert(succeed: Type, response: Response): R? {
        val body = response.body?.string() ?: return null
        @Suppress("UNCHECKED_CAST")
        return if (succeed == String::class.java) body as R else gson.fromJson<R>(body, succeed)
    }

    companion object {
        private val gson = Gson()
    }
}
