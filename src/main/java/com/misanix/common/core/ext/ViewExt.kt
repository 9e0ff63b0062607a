package com.misanix.common.core.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * View helpers: throttled clicks, visibility and the soft keyboard.
 */
private const val TRIGGER_LAST_KEY = 0x7e000002

/** Click listener that ignores a second click within [time] ms. */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = getTag(TRIGGER_LAST_KEY) as? Long ?: 0L
        if (now - last >= time) {
            setTag(TRIGGER_LAST_KEY, now)
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

/** GONE when [flag] is true, else VISIBLE. */
fun View.gone(flag: Boolean = true) {
    visibility = if (flag) View.GONE else View.VISIBLE
}

/** VISIBLE when [flag] is true, else GONE. */
fun View.visible(flag: Boolean = true) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: window.decorView)
}

fun Activity.hideKeyboard(v: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(v.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun showKeyboard(view: View) {
    view.requestFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
