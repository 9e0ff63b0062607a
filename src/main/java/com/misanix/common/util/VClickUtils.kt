package com.misanix.common.util

/**
 * Guard against double clicks: true when the same target was clicked less than 500 ms ago.
 */
object VClickUtils {
    private const val INTERVAL = 500L
    private var lastTime = 0L
    private var lastId = -1

    val isFastDoubleClick: Boolean
        @JvmName("isFastDoubleClickNow") get() = isFastDoubleClick(-1)

    fun isFastDoubleClick(): Boolean = isFastDoubleClick(-1)

    fun isFastDoubleClick(id: Int): Boolean {
        val now = System.currentTimeMillis()
        val fast = id == lastId && now - lastTime < INTERVAL
        lastTime = now
        lastId = id
        return fast
    }
}
