package com.braveren.base.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseUtilTest {

    @Test
    fun modbusCrcIsGivenLowByteFirst() {
        // CRC-16/MODBUS of "123456789" is 0x4B37
        assertEquals("374B", CRCUtils.getReverseCRC("123456789".toByteArray()))
    }

    @Test
    fun hexStringMasksTheSign() {
        assertEquals("00FF7F", byteArrayOf(0, -1, 127).toHexString())
    }

    @Test
    fun encodeRoundTrips() {
        val data = "工地 record".toByteArray()
        assertEquals("5bel5ZywIHJlY29yZA==", String(EncodeUtils.base64Encode(data)))
        assertArrayEquals(data, EncodeUtils.base64Decode(EncodeUtils.base64Encode(data)))
        assertEquals("a+%C3%A9", EncodeUtils.urlEncode("a é"))
        assertEquals("a é", EncodeUtils.urlDecode("a+%C3%A9"))
    }

    @Test
    fun roundsHalfToEven() {
        assertEquals(2, 2.5.toHalfInt())
        assertEquals(4, 3.5.toHalfInt())
        assertEquals(0.12, 0.125.toHalfDouble(), 0.0)
        // 0.135 is stored a little above itself
        assertEquals(0.14, 0.135.toHalfDouble(), 0.0)
    }
}
