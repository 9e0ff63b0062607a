/*
 * Adds divider lines between RecyclerView items: getItemOffsets reserves the gap and onDraw paints
 * a bar into it, and both pick the axis from dividerOrientation. In vertical mode each item gets
 * space and a full-width bar below it, except the last adapter item. In horizontal mode every item
 * gets space and a full-height bar to its right. One Paint is shared by all children, and its
 * color is reset for each child before drawing.
 */
package com.misanix.common.widget.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

/**
 * @description: 布局的分割线
 */
class LayoutItemDecoration(
    private val dividerHeight: Float = 1f,
    private val dividerColor: Int = Color.parseColor("#EEEEEE"),
    private val showLastDivider: Boolean = false,
    private val dividerOrientation: Int = LinearLayout.VERTICAL,
    private val marginLeft: Int = 0,
    private val marginRight: Int = 0,
) :
    ItemDecoration() {

    /**
     * Shared by every draw call; onDraw rewrites its color for each child, so the color set in
     * init only holds until the first draw.
     */
    private val paint = Paint()

    init {
        paint.color = dividerColor
        paint.strokeWidth = dividerHeight
        paint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (dividerOrientation == LinearLayout.VERTICAL) {
            val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
            // The offset is truncated but the drawn bar is not: a dividerHeight of 1.5f reserves 1
            // px of space yet paints a bar 1.5 px tall.
            outRect.bottom = if (isLast) 0 else dividerHeight.toInt()
        } else {
            outRect.right = dividerHeight.toInt() // 宽度
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // 是否是最后一个 Item
            val isLast = (i == parent.childCount - 1) && showLastDivider
            paint.color = if (isLast) Color.WHITE else dividerColor

            if (dividerOrientation == LinearLayout.VERTICAL) {
                drawVerticalDivider(c, parent, child, params)
            } else {
                drawHorizontalDivider(c, parent, child, params)
            }
        }
    }

    private fun drawVerticalDivider(c: Canvas, parent: RecyclerView, child: View, params: RecyclerView.LayoutParams) {
        val left = parent.paddingLeft + marginLeft
        val right = parent.width - parent.paddingRight - marginRight
        val top = child.bottom + params.bottomMargin.toFloat()
        val bottom = top + dividerHeight
        // The last adapter item gets no bar, which matches the zero bottom offset it got in
        // getItemOffsets.
        if (parent.getChildAdapterPosition(child) != parent.adapter!!.itemCount - 1) {
            c.drawRect(left.toFloat(), top, right.toFloat(), bottom, paint)
        }
    }

    private fun drawHorizontalDivider(c: Canvas, parent: RecyclerView, child: View, params: RecyclerView.LayoutParams) {

        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val left = child.right + params.rightMargin.toFloat()
        val right = left + dividerHeight
        c.drawRect(left, top.toFloat(), right, bottom.toFloat(), paint)

    }


}
