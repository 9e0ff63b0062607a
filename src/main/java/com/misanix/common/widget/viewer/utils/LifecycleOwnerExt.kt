/*
 * Lets Kotlin read a view's LifecycleOwner as a property; Java calls it lifecycleOwnerOf.
 */
package com.misanix.common.widget.viewer.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner

/** Property form of [getLifecycleOwner]. */
val View.lifecycleOwner: LifecycleOwner
    @JvmName("lifecycleOwnerOf") get() = getLifecycleOwner()
