/*
 * Rounds doubles half-to-even through BigDecimal.
 */
package com.braveren.base.util

import java.math.BigDecimal

fun Double.toHalfInt() = this.toHalf(0).toInt()

fun Double.toHalfDouble() = this.toHalf(2).toDouble()

/**
 * BigDecimal(Double) keeps the exact binary value, so 2.675 rounds to 2.67.
 */
fun Double.toHalf(newScale: Int) = BigDecimal(this).setScale(newScale, BigDecimal.ROUND_HALF_EVEN)
