/*
 * Lays out the adapter's items as square image cells, in one, two or three columns chosen by the
 * item count. Setting adapter rebuilds all cells and passes each image to the adapter's
 * imageLoader, if one is set. Cell click listeners read onItemClick when clicked, so
 * setOnItemClickListener works before or after the adapter is set. onMeasure gives every cell the
 * same exact width and height and adds up rows and gaps. onLayout then places the cells left to
 * right, top to bottom.
 */
package com.misanix.common.widget.grid

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.misanix.common.R
import com.misanix.common.widget.grid.adapter.SimpleAutoGridAdapter

/**
 * Grid of square images, three to a row (two for four images, one large for a single image).
 * Each cell is a LinearLayoutCompat holding an AppCompatImageView tagged with its item.
 */
class AutoGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * A 4 dp gap separates cells both across and down.
     */
    private val gap = (4 * resources.displayMetrics.density).toInt()
    private var onItemClick: ((Int, Any) -> Unit)? = null

    var adapter: SimpleAutoGridAdapter<*>? = null
        set(value) {
            field = value
            // Old cells are removed first, so a null adapter leaves the grid empty.
            removeAllViews()
            value?.data?.forEachIndexed { position, item ->
                val imageView = AppCompatImageView(context).apply {
                    // A keyed tag needs an application resource id, so every cell image shares one.
                    id = R.id.auto_grid_image
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // The item is stored as a keyed tag under the image's id, so code holding the
                    // image can read the item back.
                    setTag(id, item)
                }
                val cell = LinearLayoutCompat(context)
                cell.addView(imageView, LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                // position and item are captured per cell, so a click reports that cell's own
                // data.
                cell.setOnClickListener { onItemClick?.invoke(position, item as Any) }
                addView(cell)
                // The loader runs once per item, after its cell has been added.
                value.imageLoader?.invoke(position, item as Any, imageView)
            }
        }

    fun setOnItemClickListener(listener: (position: Int, data: Any) -> Unit) {
        onItemClick = listener
    }

    /**
     * One item gives one column. Two or four items give two columns, so four items form a 2x2
     * block. Zero, three, or five or more items give three columns.
     */
    private fun columns() = when (childCount) {
        1 -> 1
        2, 4 -> 2
        else -> 3
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val columns = columns()
        // For example, width 300, no padding, gap 8 and three columns give (300 - 16) / 3 = 94 px
        // per cell; integer division drops the remainder.
        val cell = (width - paddingLeft - paddingRight - gap * (columns - 1)) / columns
        val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(spec, spec)
        // Ceiling division: 5 items in 3 columns give 2 rows, and 0 items give 0 rows.
        // coerceAtLeast stops the gap count from becoming -1 in that case.
        val rows = (childCount + columns - 1) / columns
        setMeasuredDimension(width, paddingTop + paddingBottom + rows * cell + (rows - 1).coerceAtLeast(0) * gap)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val columns = columns()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // measuredWidth is the cell size set in onMeasure and is used for both sides of the
            // square.
            val size = child.measuredWidth
            val left = paddingLeft + (i % columns) * (size + gap)
            val top = paddingTop + (i / columns) * (size + gap)
            child.layout(left, top, left + size, top + size)
        }
    }
}
