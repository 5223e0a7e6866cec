/*
 * Holds the values returned by a login: an access token, its expiry and user identity fields.
 */
package com.callador.csnet.bean.response

/**
 * Every field is a nullable string defaulting to null, including expires_in.
 */
data class LoginResult(
    val access_token: String? = null,
    val expires_in: String? = null,
    val nick_name: String? = null,
    val phonenumber: String? = null,
    val tenantId: String? = null,
    val userId: String? = null,
)
