/*
 * Pins numberFilter's thresholds and rounding with one example per branch, and the masks used for
 * phone numbers, email addresses and ID card numbers.
 */
package com.misanix.common.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** Count formatting on note cards and profiles, and masking of personal data. */
class FormatRulesTest {
    @Test
    fun countsBelowTenThousandStayWholeAndLargerOnesShrinkToWOrYi() {
        assertEquals("9999", NumUtils.numberFilter(9999))
        // 12345 / 10000 = 1.2345, shown with two decimals as 1.23w; 1500000 gives a whole 150w
        // with no decimals.
        assertEquals("1.23w", NumUtils.numberFilter(12345))
        assertEquals("150w", NumUtils.numberFilter(1500000))
        assertEquals("1.5亿", NumUtils.numberFilter(150000000))
    }

    @Test
    fun phoneEmailAndIdCardAreMasked() {
        assertEquals("138****5678", StringUtils.settingPhone("13812345678"))
        assertEquals("a****e@mail.com", StringUtils.settingEmail("abcde@mail.com"))
        // The lowercase x comes back uppercase, and the first four and last four characters stay
        // visible.
        assertEquals("1101**********123X", StringUtils.settingIdCard("11010119900101123x"))
    }
}
