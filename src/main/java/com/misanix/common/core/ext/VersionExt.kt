package com.misanix.common.core.ext

import android.os.Build

/**
 * SDK level checks: fromX means the device runs X or newer, beforeX means older than X.
 */
fun fromSpecificVersion(version: Int): Boolean = Build.VERSION.SDK_INT >= version

fun beforeSpecificVersion(version: Int): Boolean = Build.VERSION.SDK_INT < version

fun fromN(): Boolean = fromSpecificVersion(Build.VERSION_CODES.N)

fun beforeN(): Boolean = beforeSpecificVersion(Build.VERSION_CODES.N)

fun fromO(): Boolean = fromSpecificVersion(Build.VERSION_CODES.O)

fun fromQ(): Boolean = fromSpecificVersion(Build.VERSION_CODES.Q)

fun beforeQ(): Boolean = beforeSpecificVersion(Build.VERSION_CODES.Q)
