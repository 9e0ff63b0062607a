/*
 * A RecyclerView with its own layout manager that places every card from one float offset rather
 * than from scrolled child positions. Card i sits at i * step - offset from the centre, where step
 * is the card width times intervalRatio. Scrolling changes offset and lays out all cards again,
 * scaling each one by its distance from the centre. When scrolling stops, the view smooth-scrolls
 * by snapDistance and then reports the centred card, but only when it differs from the last one
 * reported.
 */
package com.yn.medic.home.biz.view.cover

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 画廊式轮播: the centred card is full size and on top, its neighbours shrink and overlap it.
 * [intervalRatio] is the distance between two card centres as a share of a card's width; the
 * view snaps to the nearest card and reports it through [setOnItemSelectedListener].
 */
class CoverRecyclerViewFlow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    /**
     * selectedPosition, snapping and intervalRatio all read this instance directly, not whatever
     * layoutManager holds.
     */
    private val coverLayout = CoverLayoutManager()
    private var onItemSelected: ((Int) -> Unit)? = null
    /**
     * The last position passed to the listener. It is reset when a new listener is set, so that
     * listener hears the current card once.
     */
    private var lastSelected = NO_POSITION

    /**
     * The JvmName keeps the generated setter from clashing with the explicit setIntervalRatio
     * below, which is the name Java callers see.
     */
    @set:JvmName("updateIntervalRatio")
    var intervalRatio: Float
        get() = coverLayout.intervalRatio
        set(value) {
            coverLayout.intervalRatio = value
            // A new ratio changes step and therefore every card position, so a fresh layout is
            // requested.
            coverLayout.requestLayout()
        }

    fun setIntervalRatio(value: Float) { intervalRatio = value }

    /** The card now in the centre. */
    val selectedPosition: Int get() = coverLayout.centerPosition()

    init {
        layoutManager = coverLayout
        // Without this, RecyclerView never calls getChildDrawingOrder.
        isChildrenDrawingOrderEnabled = true
    }

    /** Cards wrap around: after the last comes the first again. */
    fun setLoop() {
        // With loop on, offset wraps over itemCount * step, and positions are taken modulo
        // itemCount.
        coverLayout.loop = true
        coverLayout.requestLayout()
    }

    fun setOnItemSelectedListener(listener: (position: Int) -> Unit) {
        onItemSelected = listener
        lastSelected = NO_POSITION
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Only a stop matters. A non-zero snap distance starts a smooth scroll, and when that
        // scroll stops it comes back here with distance 0 and reports the selection.
        if (state != SCROLL_STATE_IDLE) return
        val dx = coverLayout.snapDistance()
        if (dx != 0) smoothScrollBy(dx, 0) else notifySelected()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // A layout while idle, after new data, scrollToPosition or a ratio change, may put a
        // different card in the centre, so the selection is checked here too.
        if (scrollState == SCROLL_STATE_IDLE) notifySelected()
    }

    private fun notifySelected() {
        val position = coverLayout.centerPosition()
        // NO_POSITION means there are no items. A repeat of the last reported position is skipped.
        if (position != NO_POSITION && position != lastSelected) {
            lastSelected = position
            onItemSelected?.invoke(position)
        }
    }

    /** The farthest cards are drawn first, so the centred one lies on top. */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        val centre = width / 2
        // Child indices are sorted by the distance of their centre from the view centre, largest
        // first. For example, centres at 100, 300 and 500 in a 600 px view give distances 200, 0
        // and 200, so the middle child is drawn last.
        val order = (0 until childCount).sortedByDescending {
            val child = getChildAt(it)
            abs((child.left + child.right) / 2 - centre)
        }
        return order[drawingPosition]
    }

    /**
     * Keeps no anchor view. On every layout and scroll it scraps all children and adds back only
     * the cards near the centre.
     */
    private class CoverLayoutManager : LayoutManager() {
        /**
         * With 200 px cards, the default of 0.5 puts card centres 100 px apart, so each unscaled
         * neighbour overlaps the centred card by half its width.
         */
        var intervalRatio = 0.5f
        var loop = false

        /** Scroll distance; card i is centred when offset == i * step. */
        private var offset = 0f
        /**
         * The width of card 0, measured on each layout pass. step and the visibility test use it
         * for every card.
         */
        private var itemWidth = 0
        /**
         * The target of scrollToPosition, turned into an offset on the next layout once itemWidth
         * is known.
         */
        private var pendingPosition = NO_POSITION

        /**
         * Floored at 1 so offset / step never divides by zero. For example, an itemWidth of 0
         * gives a step of 1.
         */
        private val step: Float get() = max(1f, itemWidth * intervalRatio)

        override fun generateDefaultLayoutParams() =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        /**
         * RecyclerView lays out during measuring and sizes itself around the cards, so a
         * wrap_content height follows the card height.
         */
        override fun isAutoMeasureEnabled() = true

        override fun canScrollHorizontally() = true

        override fun onLayoutChildren(recycler: Recycler, state: State) {
            // With no items, all views go back to the pool and offset resets, so a later data set
            // starts at card 0.
            if (itemCount == 0) {
                removeAndRecycleAllViews(recycler)
                offset = 0f
                return
            }
            // Card 0 is fetched and measured only to learn the card width, then recycled.
            // layoutCards fetches the visible cards again.
            val first = recycler.getViewForPosition(0)
            measureChildWithMargins(first, 0, 0)
            itemWidth = getDecoratedMeasuredWidth(first)
            recycler.recycleView(first)
            // Applied here because step needs itemWidth. For example, position 3 with a step of
            // 100 gives an offset of 300.
            if (pendingPosition != NO_POSITION) {
                offset = pendingPosition * step
                pendingPosition = NO_POSITION
            }
            layoutCards(recycler)
        }

        override fun scrollHorizontallyBy(dx: Int, recycler: Recycler, state: State): Int {
            if (itemCount == 0) return 0
            var consumed = dx
            if (!loop) {
                // Without loop, the move is clamped to [0, (itemCount - 1) * step], and only the
                // part actually used is returned, which lets a fling stop at the ends. For
                // example, 4 cards with a step of 100, an offset of 250 and a dx of 80 consume 50.
                val target = (offset + dx).coerceIn(0f, (itemCount - 1) * step)
                consumed = (target - offset).roundToInt()
            }
            offset += consumed
            // With loop, every dx is consumed and offset wraps into [0, itemCount * step). For
            // example, 4 cards with a step of 100 and an offset of 380 plus 50 gives 430, which
            // becomes 30.
            if (loop) offset = wrap(offset, itemCount * step, 0f)
            layoutCards(recycler)
            return consumed
        }

        /**
         * Only records the position; onLayoutChildren turns it into an offset.
         */
        override fun scrollToPosition(position: Int) {
            pendingPosition = position
            requestLayout()
        }

        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: State, position: Int) {
            // Scrolls by the pixel difference between the target card's offset and the current
            // one. For example, position 2 with a step of 100 from an offset of 50 scrolls by 150.
            recyclerView.smoothScrollBy((position * step - offset).roundToInt(), 0)
        }

        fun centerPosition(): Int {
            if (itemCount == 0) return NO_POSITION
            // Rounds offset to the nearest step, so an offset of 160 with a step of 100 gives 2.
            // With loop, floorMod maps the index onto a real card, for example 4 cards at offset
            // 390 round to 4, which becomes 0. Without loop the index is clamped.
            val index = (offset / step).roundToInt()
            return if (loop) Math.floorMod(index, itemCount) else index.coerceIn(0, itemCount - 1)
        }

        /**
         * Signed pixels to the nearest card's offset. With a step of 100, an offset of 160 gives
         * 40 and an offset of 130 gives -30.
         */
        fun snapDistance(): Int = ((offset / step).roundToInt() * step - offset).roundToInt()

        private fun layoutCards(recycler: Recycler) {
            // Every attached card becomes scrap first, so getViewForPosition below can hand back
            // the same views for cards that are still visible.
            detachAndScrapAttachedViews(recycler)
            val s = step
            // Pulls offset back into range when the item count or step has shrunk since the last
            // scroll.
            if (!loop) offset = offset.coerceIn(0f, (itemCount - 1) * s)
            // The centre of the padded area, where a card with x equal to 0 is centred.
            val centreX = (paddingLeft + width - paddingRight) / 2f
            for (i in 0 until itemCount) {
                var x = i * s - offset
                // x is wrapped into [-n*s/2, n*s/2), so each card appears once, on the nearer
                // side. For example, 5 cards with a step of 100 at offset 400 give card 0 an x of
                // -400, which wraps to 100, just right of the centred card 4.
                if (loop) x = wrap(x, itemCount * s, -itemCount * s / 2)
                // Cards farther than half the view plus one card width from the centre are skipped
                // and never bound.
                if (abs(x) > width / 2f + itemWidth) continue
                val view = recycler.getViewForPosition(i)
                addView(view)
                measureChildWithMargins(view, 0, 0)
                val w = getDecoratedMeasuredWidth(view)
                val h = getDecoratedMeasuredHeight(view)
                // Cards are placed by their centres and aligned at the top padding.
                val left = (centreX + x - w / 2f).roundToInt()
                layoutDecorated(view, left, paddingTop, left + w, paddingTop + h)
                // Scale falls linearly from 1 at the centre to 0.8 at one step away, and stays 0.8
                // beyond that. For example, half a step away gives 0.9.
                val scale = 1f - 0.2f * min(1f, abs(x) / s)
                view.scaleX = scale
                view.scaleY = scale
            }
            // The remaining scrap belongs to cards that left the view. It is recycled from a copy
            // because recycleView removes entries from scrapList.
            recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
        }

        /** Brings value into [from, from + range). */
        private fun wrap(value: Float, range: Float, from: Float): Float =
            ((value - from) % range + range) % range + from
    }
}
