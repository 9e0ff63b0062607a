/*
 * Resizes a view's layout params in place, applying only the dimensions given and skipping
 * reassignment when nothing differs.
 */
package com.misanix.common.util.webview.component

import android.view.View

object DimenHelper {
    const val NOT_CHANGE = -100

    fun updateLayout(view: View?, w: Int, h: Int) {
        if (view == null) return
        val layoutParams = view.layoutParams ?: return
        var isChanged = false
        if (w != NOT_CHANGE) {
            if (layoutParams.width != w) {
                layoutParams.width = w
                isChanged = true
            }
        }
        if (h != NOT_CHANGE) {
            if (layoutParams.height != h) {
                layoutParams.height = h
                isChanged = true
            }
        }
        // Reassigning triggers a new layout pass; updateLayout(v, NOT_CHANGE, 200) changes only
        // the height.
        if (isChanged) {
            view.layoutParams = layoutParams
        }
    }
}
