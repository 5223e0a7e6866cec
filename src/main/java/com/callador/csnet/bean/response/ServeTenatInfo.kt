/*
 * Holds an optional logo URL from a server response, null when absent.
 */
package com.callador.csnet.bean.response

data class ServeTenatInfo(
    val logoUrl: String? = null
)
