package com.misanix.common.widget.scroll

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid that does not scroll by itself, for grids inside a scrolling page.
 */
class FScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    /**
     * The RecyclerView never scrolls vertically itself, so a scrolling parent receives the drags.
     */
    override fun canScrollVertically(): Boolean = false
}
