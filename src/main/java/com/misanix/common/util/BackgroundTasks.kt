package com.misanix.common.util

import android.os.Handler
import android.os.Looper

/**
 * Runs blocks on the main thread, now or after a delay.
 */
class BackgroundTasks private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    fun postDelayed(block: () -> Unit, delayMillis: Long): Boolean = handler.postDelayed(block, delayMillis)

    companion object {
        private val single by lazy { BackgroundTasks() }

        @JvmStatic
        fun getInstance(): BackgroundTasks = single
    }
}
