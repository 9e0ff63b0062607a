/*
 * Draws five star shapes in a row and turns touches into a whole-star rating. onMeasure sizes the
 * view from starSize, gap and padding. onTouchEvent maps the touch x to a star number and passes
 * it to setStar. setStar clamps the value, stores it in rating, tells the listener and
 * invalidates. onDraw then fills each star whose index is below rating with onPaint and the rest
 * with offPaint.
 */
package com.misanix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * Horizontal bar of five stars; a touch sets the rating in whole stars and tells the listener.
 */
class RatingHorBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface OnRatingChangeListener {
        fun onRatingChange(ratingCount: Float)
    }

    private val starCount = 5
    /**
     * Sizes are dp values scaled by density; at density 2 a star is 48 px and the gap 16 px.
     */
    private val density = resources.displayMetrics.density
    private val starSize = 24 * density
    private val gap = 8 * density
    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFB400") }
    private val offPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#DDDDDD") }
    private var rating = 0f
    private var listener: OnRatingChangeListener? = null

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        this.listener = listener
    }

    fun setStar(star: Float) {
        // Clamping keeps rating within 0..5, so 7.5 becomes 5 and -1 becomes 0. The listener is
        // called on every setStar, including calls from code and not only touches.
        rating = star.coerceIn(0f, starCount.toFloat())
        listener?.onRatingChange(rating)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Five stars and four gaps: at density 1 that is 5*24 + 4*8 = 152 px, plus horizontal
        // padding.
        val w = (starCount * starSize + (starCount - 1) * gap).toInt() + paddingLeft + paddingRight
        val h = starSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // Each star owns a slot of starSize+gap px, and ceil turns x into the 1-based slot. At
            // density 1, x=30 gives ceil(30/32)=1 and x=70 gives ceil(70/32)=3. Clamping to 1..5
            // means a touch left of the first star still rates 1, and one past the last star rates
            // 5.
            val star = ceil((event.x - paddingLeft) / (starSize + gap)).coerceIn(1f, starCount.toFloat())
            // Skipping an unchanged value stops ACTION_MOVE from calling the listener for each
            // move event inside the same star.
            if (star != rating) setStar(star)
            // Consuming ACTION_DOWN is what makes the view receive the following ACTION_MOVE
            // events.
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until starCount) {
            val left = paddingLeft + i * (starSize + gap)
            // i < rating fills star index i for each whole star; with rating 3, indices 0, 1 and 2
            // are filled.
            canvas.drawPath(star(left + starSize / 2, paddingTop + starSize / 2, starSize / 2), if (i < rating) onPaint else offPaint)
        }
    }

    private fun star(cx: Float, cy: Float, r: Float): Path = Path().apply {
        for (k in 0 until 10) {
            // Even vertices are the outer points at r and odd ones the inner points at 0.45 r,
            // giving ten alternating vertices.
            val radius = if (k % 2 == 0) r else r * 0.45f
            // Steps of 36 degrees starting from -90 degrees put the first point straight up,
            // because screen y grows downward.
            val angle = Math.PI / 5 * k - Math.PI / 2
            val x = cx + (radius * cos(angle)).toFloat()
            val y = cy + (radius * sin(angle)).toFloat()
            if (k == 0) moveTo(x, y) else lineTo(x, y)
        }
        close()
    }
}
