package com.misanix.common.widget.grid.adapter

import android.widget.ImageView

/**
 * Items of an AutoGridView; imageLoader fills the image of each cell (position, item, view).
 */
class SimpleAutoGridAdapter<T>(val data: MutableList<T>) {
    /**
     * Without a loader the cells stay empty. The item arrives as Any, and the loader casts it.
     */
    var imageLoader: ((Int, Any, ImageView) -> Unit)? = null
}
