package com.misanix.common.widget.expand

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import com.ctetin.expandabletextviewlibrary.ExpandableTextView

/**
 * Expandable text that scrolls its own content when expanded text is taller than the view.
 */
class ScrollExpandableTextview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ExpandableTextView(context, attrs) {
    /**
     * ScrollingMovementMethod lets the expanded text scroll by touch within the view's height. The
     * scroll bar shows the position.
     */
    init {
        isVerticalScrollBarEnabled = true
        movementMethod = ScrollingMovementMethod.getInstance()
    }
}
