/*
 * Callback taking one pair of a nullable result and a nullable failure message.
 */
package com.callador.cs.interfaces

import kotlin.Pair

interface ResponseCallBacks<T> {
    /**
     * first是请求的数据，second是因为请求失败时会带上相应Msg
     */
    fun callBack(resultResp: Pair<T?, String?>)

}
