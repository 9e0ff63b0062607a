/*
 * Decimal arithmetic helpers that route doubles through BigDecimal and truncate toward zero to a
 * fixed scale, plus a formatter that shortens large counts with a w or 亿 suffix.
 */
package com.misanix.common.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object NumUtils {

    /**
     * Scale used by add, sub and div; mul takes its scale from the caller instead.
     */
    const val DECIMAL_POINT_NUMBER = 2

    /**
     * Keeps at most two decimals and drops trailing zeros, so 100000 shows as "10w" and 125000 as
     * "12.5w".
     */
    private var format = DecimalFormat("#.##")

    fun add(d1: Double, d2: Double): Double {
        // BigDecimal.valueOf uses the decimal form of the input, and DOWN truncates to two places.
        val b3 = BigDecimal.valueOf(d1).add(BigDecimal.valueOf(d2))
        return b3.setScale(DECIMAL_POINT_NUMBER, RoundingMode.DOWN).toDouble()
    }

    fun sub(d1: Double, d2: Double): Double {
        val b3 = BigDecimal.valueOf(d1).subtract(BigDecimal.valueOf(d2))
        // DOWN cuts toward zero, e.g. sub(1.0, 0.555) gives 0.445, then 0.44.
        return b3.setScale(DECIMAL_POINT_NUMBER, RoundingMode.DOWN).toDouble()
    }

    /**
     * @param decimalPoint 保留小数点位数
     */
    fun mul(d1: Double, d2: Double, decimalPoint: Int): Double {
        val b3 = BigDecimal.valueOf(d1).multiply(BigDecimal.valueOf(d2))
        // mul(1.5, 1.25, 1) gives 1.875, cut to 1.8.
        return b3.setScale(decimalPoint, RoundingMode.DOWN).toDouble()
    }

    fun div(d1: Double, d2: Double): Double {
        // divide throws ArithmeticException on a zero divisor.
        val b3 = BigDecimal.valueOf(d1).divide(BigDecimal.valueOf(d2), DECIMAL_POINT_NUMBER, RoundingMode.DOWN)
        // The quotient already has scale 2 from divide, so this setScale changes nothing; div(1.0,
        // 3.0) yields 0.33.
        return b3.setScale(DECIMAL_POINT_NUMBER, RoundingMode.DOWN).toDouble()
    }

    /**
     * 10000以内显示原数值
     * 1w - 1亿显示*w；1亿以上显示*亿
     */
    fun numberFilter(number: Int): String {
        // Negatives and anything below 10000 print as is; 10000 up to 99999998 are divided by
        // 10000, e.g. 123456 becomes "12.35w" by DecimalFormat's half-even rounding.
        return if (number < 1000) {
            number.toString()
        } else if (number in 1000..9999) {
            number.toString()
        } else if (number in 10000..999999) {
            "${format.format(number.toFloat() / 10000)}w"
        } else if (number in 1000000 until 99999999) {
            "${format.format(number.toFloat() / 10000)}w"
        } else {
            // One decimal for the 亿 unit, e.g. 150000000 becomes "1.5亿".
            if (number > 99999999) "${DecimalFormat("##.#").format(number.toFloat() / 100000000)}亿" else number.toString()
        }
    }

}
