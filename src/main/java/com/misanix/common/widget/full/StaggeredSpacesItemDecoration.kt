package com.misanix.common.widget.full

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of [space] px around the cards of a staggered grid.
 */
class StaggeredSpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    /**
     * Every card gets space on both sides, so neighbours sit 2 * space apart. Each card also gets
     * 2 * space below it and no top offset.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space
        outRect.right = space
        outRect.bottom = space * 2
    }
}
