/*
 * Models the JPush extra payload, reduced to a single type string.
 */
package com.lorvozo.chat.services.jpush

data class JPushMessageBean(val type: String = "")
