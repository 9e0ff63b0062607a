package com.misanix.common.core.ext

import android.util.Log

/**
 * Debug and error logging, as plain calls or on the message string.
 */
const val LOG_TAG = "Mxx"

fun logd(msg: String, tag: String = LOG_TAG) {
    Log.d(tag, msg)
}

fun loge(msg: String, tag: String = LOG_TAG) {
    Log.e(tag, msg)
}

fun String.logd() = logd(this, LOG_TAG)

fun String.loge() = loge(this, LOG_TAG)
