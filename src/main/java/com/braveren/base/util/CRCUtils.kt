/*
 * Computes a reflected 16-bit CRC (start 0xFFFF, polynomial 0xA001) and returns it as four hex
 * digits, low byte first.
 */
package com.braveren.base.util

object CRCUtils {
    private fun getCRC(bytes: ByteArray): String {
        var CRC = 0x0000ffff
        val POLYNOMIAL = 0x0000a001
        var j: Int
        for (i in bytes.indices) {
            CRC = CRC xor (0x000000ff and bytes[i].toInt())
            j = 0
            while (j < 8) {
                if (CRC and 0x00000001 != 0) {
                    CRC = CRC shr 1
                    CRC = CRC xor POLYNOMIAL
                } else {
                    CRC = CRC shr 1
                }
                j++
            }
        }
        // The CRC never exceeds 16 bits, so this eight-digit hex always starts with 0000.
        return CRC.toFullHex()
    }

    fun getReverseCRC(bytes: ByteArray): String {
        val crc = getCRC(bytes)
        val length = crc.length
        // Swaps the last two digit pairs: CRC 0x1234 gives 00001234, returned as 3412.
        return (crc.substring(length - 2, length) + crc.substring(length - 4, length - 2))
    }
}
