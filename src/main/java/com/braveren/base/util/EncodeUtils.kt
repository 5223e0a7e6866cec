/*
 * Wraps Android Base64 with no line breaks, and java.net URL form encoding that always uses UTF-8.
 */
package com.braveren.base.util

import android.util.Base64
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.text.Charsets

/**
 * 编解码工具
 */
object EncodeUtils {

    /**
     * base64编码
     */
    fun base64Encode(data: ByteArray): ByteArray = Base64.encode(data, Base64.NO_WRAP)

    /**
     * base64解码
     */
    fun base64Decode(data: ByteArray): ByteArray = Base64.decode(data, Base64.NO_WRAP)

    /**
     * URL编码
     */
    fun urlEncode(data: ByteArray): String = urlEncode(String(data))

    /**
     * Uses form encoding, so a space becomes '+': "a b&c" gives "a+b%26c".
     */
    fun urlEncode(data: String): String = URLEncoder.encode(data, Charsets.UTF_8.name())

    /**
     * URL解码
     */
    fun urlDecode(data: String): String = URLDecoder.decode(data, Charsets.UTF_8.name())
}
