package com.misanix.common.core.ext

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager

/**
 * Context helpers: dp conversion, screen size, package info and system services.
 */
fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun Context.dp2px(dp: Int): Int = dp2px(dp.toFloat())

/** For callers without a Context, such as views: uses the system display density. */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dip2px(context: Context, dp: Float): Int = context.dp2px(dp)

@JvmName("dip2pxOf")
fun Context.dip2px(dp: Float): Int = dp2px(dp)

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

@JvmName("screenWidth")
fun Context.getScreenWidth(): Int = getScreenWidth(this)

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

@JvmName("screenHeight")
fun Context.getScreenHeight(): Int = getScreenHeight(this)

fun getVersionName(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
} catch (e: PackageManager.NameNotFoundException) {
    ""
}

fun isPackageInstalled(context: Context, pkg: String): Boolean = try {
    context.packageManager.getPackageInfo(pkg, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

fun getInputMethodManager(context: Context): InputMethodManager? =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

@JvmName("inputMethodManager")
fun Context.getInputMethodManager(): InputMethodManager? = getInputMethodManager(this)

fun getConnectivityManager(context: Context): ConnectivityManager? =
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

fun getClipboardManager(context: Context): ClipboardManager? =
    context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

fun Context.getDownloadManager(): DownloadManager? =
    getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
