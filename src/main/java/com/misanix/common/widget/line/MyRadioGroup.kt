/*
 * Replaces RadioGroup's measuring and layout with a flow layout. Children go left to right and
 * wrap to a new line when the next one would pass the right padding. onMeasure and onLayout walk
 * the children with the same wrap rule, so the lines that are measured are the lines that are laid
 * out. GONE children take no space. The height is the sum of the line heights, each line as tall
 * as its tallest child including margins.
 */
package com.misanix.common.widget.line

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * Radio group of a form row that wraps its buttons onto further lines when they do not fit.
 */
class MyRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Each child may use at most the full width; AT_MOST lets it keep its own wrapped size.
        measureChildren(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), heightMeasureSpec)
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // RadioGroup's LayoutParams extend MarginLayoutParams, so the margins can be read
            // here.
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A child wraps when it would cross the right padding, but never at the start of a
            // line, so a child wider than the row still gets a line of its own. For example, with
            // maxWidth 200, no padding and children 120 and 100 wide, the second reaches 220 > 200
            // and moves to the next line.
            if (x + w > maxWidth - paddingRight && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            x += w
            widest = maxOf(widest, x)
            lineHeight = maxOf(lineHeight, h)
        }
        // An exact width is kept as given; otherwise the width is the widest line plus the right
        // padding.
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) maxWidth else widest + paddingRight
        setMeasuredDimension(width, resolveSize(y + lineHeight + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses the laid-out width, so the wrap points match onMeasure when the final width equals
        // the width that was measured.
        val maxWidth = r - l
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x + w > maxWidth - paddingRight && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            // Margins offset the child inside its slot, and w includes them so the next child
            // starts after this one's right margin.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
