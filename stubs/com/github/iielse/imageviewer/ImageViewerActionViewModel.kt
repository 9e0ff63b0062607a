// Stand-in for iielse ImageViewer's action model (com.github.iielse.imageviewer, not served by the
// registry): scoped to the activity, it lets the app's customizers close the open viewer.
package com.github.iielse.imageviewer

import androidx.lifecycle.ViewModel

class ImageViewerActionViewModel : ViewModel() {
    internal val dismissListeners = mutableListOf<() -> Unit>()

    /** Closes the viewer shown on this activity, if any. */
    fun dismiss() {
        dismissListeners.toList().forEach { it() }
    }
}
