/*
 * Holds the type field parsed from a push payload, empty by default.
 */
package com.lorvozo.chat.services.app

data class JPushMessageBean(
    val type: String = ""
)
