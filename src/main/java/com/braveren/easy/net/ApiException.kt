/*
 * Carries an API error code and message; extends Throwable directly, not Exception.
 */
package com.braveren.easy.net

class ApiException(val errorCode: Int, val msg: String) : Throwable(msg)
