/*
 * Generates string identifiers that end with RequestUrls.CURRENT_TYPE, a literal "1" and four
 * digits. A logged-in form is built from the stored department and user ids; otherwise a
 * random-prefixed fallback is used. detailSeq is shared by all calls in the process, and its
 * atomic counter advances across threads without locking.
 */
package com.callador.cs.utils

import com.callador.csnet.api.RequestUrls
import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

object UuidExt {

    /**
     * The counter starts at a random value from 0 to 9999.
     */
    private val detailSeq = AtomicInteger(Random().nextInt(10000))

    // 已登录且有部门时由部门id、用户id、时间戳、数据类型和序号组成，否则以随机MD5前8位开头
    fun getUUID(currentTime: Long = System.currentTimeMillis()): String {
        // This form joins department id, user id, time, type, "1" and four digits of a rolling counter. A
        // missing user id is printed as "null".
        return if (SPManagerUtils.isLogin() && !SPManagerUtils.getDeptId().isNullOrEmpty()) {
            val deptId = SPManagerUtils.getDeptId()
            val userId = SPManagerUtils.getUserInfo()?.userId
            val currentType = RequestUrls.CURRENT_TYPE
            "${deptId}${userId}${currentTime}${currentType}1${((detailSeq.getAndIncrement() and 0x7fffffff) % 10000).toString().padStart(4, '0')}"
        } else {
            val uuid = UUID.randomUUID().toString().md5().substring(0, 8)
            val currentType = RequestUrls.CURRENT_TYPE
            val ran = Random()
            "${uuid}-${currentTime}${currentType}1${ran.nextInt(10)}${ran.nextInt(10)}${ran.nextInt(10)}${ran.nextInt(10)}"
        }
    }

    /**
     * This has the same shape as the fallback in getUUID but without the random prefix.
     */
    fun getUUIDOld(currentTime: Long = System.currentTimeMillis()): String {
        val currentType = RequestUrls.CURRENT_TYPE
        val ran = Random()
        return "${currentTime}${currentType}1${ran.nextInt(10)}${ran.nextInt(10)}${ran.nextInt(10)}${ran.nextInt(10)}"
    }
}
