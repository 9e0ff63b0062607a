package com.misanix.common.widget.viewer.utils

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner

/**
 * Viewer helpers: inflating item layouts, finding a view's lifecycle, debounced clicks and
 * posting to the main thread.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Inflates [id] with [parent]'s layout params, without attaching it. */
fun inflate(parent: ViewGroup, @LayoutRes id: Int): View =
    LayoutInflater.from(parent.context).inflate(id, parent, false)

/**
 * Both inflate functions would otherwise compile to the same static inflate(ViewGroup, int) in
 * this file.
 */
@JvmName("inflateIn")
fun ViewGroup.inflate(@LayoutRes id: Int): View = inflate(this, id)

/** The LifecycleOwner (activity) that hosts this view. */
fun View.getLifecycleOwner(): LifecycleOwner {
    // Walks the baseContext chain, because a view's context can be a wrapper around the activity.
    // An application context ends the walk and throws.
    var ctx: Context? = context
    while (ctx != null) {
        if (ctx is LifecycleOwner) return ctx
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    throw IllegalStateException("view is not hosted by a LifecycleOwner")
}

/** Click callback that ignores a second click within 500 ms. */
fun View.setOnClickCallback(callback: (View) -> Unit) {
    // Each call keeps its own timestamp. Setting the callback again replaces the listener and
    // resets the timestamp.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= 500) {
            last = now
            callback(it)
        }
    }
}

fun runOnUIThread(block: () -> Unit) {
    // Runs at once on the main thread. From any other thread it is posted and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}
