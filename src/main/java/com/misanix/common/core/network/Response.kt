/*
 * Generic reply envelope pairing status code, message, status and tokens with a typed payload.
 */
package com.misanix.common.core.network

data class Response<out T>(
    val code: Int,
    val message: String,
    val status: String,
    val data: T,
    val token: String,
    val refresh_token: String
)
