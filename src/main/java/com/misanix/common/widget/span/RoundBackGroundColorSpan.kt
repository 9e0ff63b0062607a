/*
 * Replaces a text range with the same text drawn over a filled rounded rectangle. getSize reserves
 * the text width plus padding on both sides. draw fills the rectangle from the font's ascent to
 * its descent around the baseline, then draws the text inset from the left by the padding.
 */
package com.misanix.common.widget.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Text drawn in [textColor] on a rounded [bgColor] tag with corner [radius] px.
 */
class RoundBackGroundColorSpan(context: Context, private val bgColor: Int, private val textColor: Int, private val radius: Float) : ReplacementSpan() {
    /**
     * 4 dp of padding on each side of the text.
     */
    private val padding = (4 * context.resources.displayMetrics.density).toInt()

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt() + padding * 2

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The shared paint's colour is saved here and restored at the end, so text drawn after
        // this span keeps its own colour.
        val oldColor = paint.color
        paint.color = bgColor
        // Same width as getSize reserves, but kept as a float so the rectangle is not truncated.
        val width = paint.measureText(text, start, end) + padding * 2
        canvas.drawRoundRect(RectF(x, y + paint.ascent(), x + width, y + paint.descent()), radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x + padding, y.toFloat(), paint)
        paint.color = oldColor
    }
}
