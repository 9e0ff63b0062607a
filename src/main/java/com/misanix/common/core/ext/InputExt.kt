package com.misanix.common.core.ext

import android.text.InputFilter

/**
 * Search box filter: drops emoji and other symbol characters from typed text.
 */
val inputFilter: InputFilter = InputFilter { source, start, end, _, _, _ ->
    val kept = StringBuilder()
    for (i in start until end) {
        val c = source[i]
        val type = Character.getType(c)
        if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) kept.append(c)
    }
    if (kept.length == end - start) null else kept
}

@JvmName("inputFilterOf")
fun getInputFilter(): InputFilter = inputFilter
