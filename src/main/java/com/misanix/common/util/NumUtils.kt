package com.misanix.common.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object NumUtils {

    const val DECIMAL_POINT_NUMBER = 2

    private var format = DecimalFormat("#.##")

    fun add(d1: Double, d2: Double): Double {
        // BigDecimal(Double) keeps the binary error of the input, and DOWN truncates, so 0.1 + 0.2
        // gives 0.3 only after cutting to two places.
        val b3 = BigDecimal(d1).add(BigDecimal(d2))
        return b3.setScale(DECIMAL_POINT_NUMBER, RoundingMode.DOWN).toDouble()
    }

    fun sub(d1: Double, d2: Double): Double {
        val b3 = BigDecimal(d1).subtract(BigDecimal(d2))
        return b3.setScale(DECIMAL_POINT_NUMBER, RoundingMode.DOWN).toDouble()
    }

    /**
     * @param decimalPoint 保留小数点位数
     */
    fun mul(d1: Double, d2: Double, decimalPoint: Int): Double {
        val b3 = BigDecimal(d1).multiply(BigDecimal(d2))
        return b3.setScale(decimalPoint, RoundingMode.DOWN).toDouble()
    }

    fun div(d1: Double, d2: Double): Double {
        // divide without a scale throws ArithmeticException when the quotient does not terminate,
        // e.g. 1.0 / 3.0, and also on a zero divisor.
        val b3 = BigDecimal(d1).divide(BigDecimal(d2))
        return b3.setScale(DECIMAL_POINT_NUMBER, RoundingMode.DOWN).toDouble()
    }

    /**
     * 10000以内显示原数值
     * 1w - 1亿显示*w；1亿以上显示*亿
     */
    fun numberFilter(number: Int): String {
        // Values up to 9999 and negatives print as is; 12345 gives "1.23w" and 150000000 gives
        // "1.5亿".
        return if (number < 1000) {
            number.toString()
        } else if (number in 1000..9999) {
            number.toString()
        } else if (number in 10000..999999) {
            "${format.format(number.toFloat() / 10000)}w"
        } else if (number in 1000000 until 99999999) {
            "${format.format(number.toFloat() / 10000)}w"
        } else {
            if (number > 99999999) "${DecimalFormat("##.#").format(number.toFloat() / 100000000)}亿" else number.toString()
        }
    }

}
