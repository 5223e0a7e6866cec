/*
 * Extends Throwable directly, so handlers that catch only Exception will not catch it.
 */
package com.braveren.easy.json

class JsonException(msg: String) : Throwable(msg)
