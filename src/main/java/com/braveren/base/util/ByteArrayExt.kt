/*
 * Formats bytes and ints as uppercase hex: two digits per byte, eight zero-padded digits per Int.
 */
package com.braveren.base.util

import java.util.Locale

infix fun Byte.and(mask: Int): Int = toInt() and mask

fun Int.toFullHex(): String = String.format("%08X", this)

fun ByteArray.toHexString(): String {
    val sb = StringBuilder()

    for (i in this.indices) {
        // Masking with 0xFF stops a negative byte such as -1 from giving ffffffff.
        var hex = Integer.toHexString(this[i] and 0xFF)
        if (hex.length == 1) {
            hex = '0'.toString() + hex
        }
        sb.append(hex.toUpperCase(Locale.getDefault()))
    }

    return sb.toString()
}
