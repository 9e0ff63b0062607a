/*
 * Five text-zoom percentages, 80 to 120, stored in value.
 */
package com.misanix.common.util.webview.data

/**
 * 全局字体尺寸枚举
 */
enum class ZoomFontType(val value: Int) {
    ZOOM_SMALLEST(80),
    ZOOM_SMALL(90),
    ZOOM_NORMAL(100),
    ZOOM_BIG(110),
    ZOOM_BIGGEST(120);
}
