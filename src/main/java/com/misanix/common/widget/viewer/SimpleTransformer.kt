package com.misanix.common.widget.viewer

import android.widget.ImageView
import com.github.iielse.imageviewer.core.Transformer
import java.lang.ref.WeakReference

/**
 * Remembers the thumbnail view of each photo id, so the viewer opens from and closes back to it.
 */
class SimpleTransformer : Transformer {
    /**
     * Returns null for an unknown id or once the view has been collected.
     */
    override fun getView(key: Long): ImageView? = views[key]?.get()

    companion object {
        // Shared by every instance. Weak references let the views be collected. Putting the same
        // id again replaces the view.
        private val views = HashMap<Long, WeakReference<ImageView>>()

        fun put(id: Long, view: ImageView) {
            views[id] = WeakReference(view)
        }

        // Int ids are widened, so an Int id and the same Long id share one entry.
        fun put(id: Int, view: ImageView) = put(id.toLong(), view)
    }
}
