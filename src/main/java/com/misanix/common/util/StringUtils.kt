/*
 * Masks the middle of phone numbers, email local parts and ID card numbers with asterisks by regex
 * replacement.
 */
package com.misanix.common.util

import java.util.Locale

object StringUtils {
    fun settingPhone(str: String): String {
        // For example, 12345678901 becomes 123****8901.
        return str.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
    }

    fun settingEmail(email: String): String {
        return email.replace("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)".toRegex(), "$1****$3$4")
    }

    fun settingIdCard(idCard: String): String {
        return idCard.uppercase(Locale.getDefault())
            .replace("(\\d{4})\\d{10}(\\w{4})".toRegex(), "$1**********$2")
    }
}
