/*
 * Draws text that keeps scrolling when it does not fit, instead of truncating it. setText stores
 * the line limit and the scroll flag. Once that limit is applied, requestLayout waits for the
 * layout pass and then chooses a mode: horizontal for one line wider than the view, or vertical
 * for several lines taller than it. While a mode flag is set, onDraw draws with textPaint, moves
 * offset by SPEED and posts another invalidate, so each frame schedules the next. Otherwise it
 * falls back to normal TextView drawing.
 */
package com.misanix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class ScrollingTextView(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val SPEED = 1 //滚动速度
        private const val PADDING = 50 //字符串TEXT 之间间距
    }

    /**
     * Set only in init, from the view's text size and color.
     */
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textList = ArrayList<String>()
    /**
     * Shift applied to drawing in pixels; SPEED lowers it each frame.
     */
    private var offset = 0f
    private var textWidth = 0f
    private var textHeight = 0f
    private var isVerticalScrolling = false
    private var isHorizontalScrolling = false
    /**
     * While this differs from maxLines, requestLayout returns early.
     */
    private var mMaxLines = -100 //最大行数
    private var isScroll = false //是否滚动
    private var mEllipsize: TextUtils.TruncateAt? = null

    init {
        textPaint.textSize = textSize
        textPaint.color = currentTextColor
        textHeight = getHeight(textPaint)
        mEllipsize = ellipsize
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Clears any previous scroll mode. Ellipsize is removed while scrolling so the layout keeps
     * the full text. setMaxLines runs after mMaxLines is stored, so the layout request it makes
     * passes the check in requestLayout.
     */
    fun setText(text: String, maxLines: Int, isScroll: Boolean) {
        mMaxLines = maxLines
        this.isScroll = isScroll
        offset = 0f
        isVerticalScrolling = false
        isHorizontalScrolling = false
        textList.clear()
        ellipsize = if (isScroll) null else mEllipsize
        setText(text, TextView.BufferType.NORMAL)
        setMaxLines(maxLines)
    }

    override fun requestLayout() {
        super.requestLayout()
        if (mMaxLines != maxLines) {
            return
        }
        if (TextUtils.isEmpty(text) || !isScroll) {
            return
        }
        if (maxLines == 1) {
            textWidth = textPaint.measureText(text.toString())
            // Posted so that width reflects the finished layout pass.
            post {
                isHorizontalScrolling = textWidth > width
                invalidate()
            }
        } else {
            post {
                isVerticalScrolling = textHeight * lineCount > height
                textList.clear()
                if (isVerticalScrolling) {
                    for (i in 0 until lineCount) {
                        val start = layout.getLineStart(i)
                        val end = layout.getLineEnd(i)
                        var text = text.subSequence(start, end).toString()
                        text = text.replace("\n", "")
                        textList.add(text)
                    }
                    // The empty entry leaves a one-line gap between the last line and the first
                    // when the text wraps around.
                    textList.add("")
                }
                invalidate()
            }
        }
    }

    protected override fun onDraw(canvas: Canvas) {
        if (isVerticalScrolling) {
            val textStartX = 0f
            // Full cycle height. With textHeight 20 and 4 entries it is 80; offset -30 and index 1
            // give -10, which is drawn at 70.
            val textStartY = textHeight * textList.size
            var index = 0
            for (text in textList) {
                // wrap each line's position around the total height of all lines
                val y = (offset + textHeight * ++index) % textStartY
                canvas.drawText(text, textStartX, if (y > 0) y else y + textStartY, textPaint)
            }
            offset -= SPEED
            postInvalidate()
        } else if (isHorizontalScrolling) {
            canvas.drawText(text.toString(), offset, baseline.toFloat(), textPaint)
            canvas.drawText(text.toString(), offset + textWidth + PADDING, baseline.toFloat(), textPaint)
            // Once the first copy is fully off the left edge, offset jumps forward one spacing.
            // With textWidth 200 and PADDING 50, offset -200 becomes 50, which puts the second
            // copy where the first was.
            if (textWidth + offset <= 0) {
                offset += textWidth + PADDING
            }
            offset -= SPEED
            postInvalidate()
        } else {
            super.onDraw(canvas)
        }
    }

    private fun getHeight(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        // Ascent is negative, so this adds it to descent and leading to get one line's height.
        return fontMetrics.descent - fontMetrics.ascent + fontMetrics.leading
    }
}
