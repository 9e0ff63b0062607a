package com.misanix.common.util

/**
 * Media type of a resource URL.
 */
object VideoUtils {
    private val VIDEO_SUFFIXES = listOf(".mp4", ".3gp", ".mov", ".avi", ".mkv", ".flv", ".wmv", ".m3u8", ".webm", ".mpeg", ".mpg", ".rmvb", ".ts")

    /** True when the URL's path (query and fragment left out) ends in a video file suffix. */
    @JvmStatic
    fun isVideoSource(url: String): Boolean {
        val path = url.substringBefore('?').substringBefore('#').lowercase()
        return VIDEO_SUFFIXES.any { path.endsWith(it) }
    }
}
