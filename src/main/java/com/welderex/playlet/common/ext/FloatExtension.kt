/*
 * Float helpers for rounding to three decimals and for testing for a fractional part.
 */
package com.welderex.playlet.common.ext

import java.math.BigDecimal
import java.math.RoundingMode

fun Float.toPrice(): Float {
    // The printed digits are rounded half-up, so 1.2345f becomes 1.235.
    val bigDecimal = BigDecimal(this.toString()).setScale(3, RoundingMode.HALF_UP)
    return bigDecimal.toFloat()
}

fun Float.hasDecimal(): Boolean = this % 1 != 0.0F
