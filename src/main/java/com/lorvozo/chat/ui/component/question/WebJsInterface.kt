package com.lorvozo.chat.ui.component.question

import android.app.Activity
import android.webkit.JavascriptInterface

/**
 * The bridge the survey and health-cloud pages call as `mxx_client`: the page reports whether it
 * holds unsaved answers, and may close itself.
 */
class WebJsInterface(private val activity: Activity) {

    /**
     * Volatile because the page calls the setter on the WebView's bridge thread, while the UI
     * thread reads it.
     */
    @Volatile
    private var showSave = false

    fun isShowSave(): Boolean = showSave

    @JavascriptInterface
    fun setShowSave(show: Boolean) {
        showSave = show
    }

    @JavascriptInterface
    fun closePage() {
        // Bridge calls do not arrive on the UI thread.
        activity.runOnUiThread { activity.finish() }
    }
}
