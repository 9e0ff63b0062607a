package com.misanix.common.widget.pop

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

/**
 * Keeps the one pop-up window that is open: init builds it around a content view, the setters
 * style it, showAsDropDown opens it under an anchor and close dismisses it.
 */
class PopupWindowManager private constructor() {
    /**
     * null before the first init and after close.
     */
    private var popupWindow: CoMonPopupWindow? = null

    /** A pop-up as wide as the screen and [height] px high. */
    fun init(contentView: View, height: Int): PopupWindowManager = init(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height)

    fun init(contentView: View, width: Int, height: Int): PopupWindowManager {
        // A new init first dismisses and drops the previous window, so at most one exists.
        close()
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        popupWindow = CoMonPopupWindow().apply {
            this.contentView = contentView
            this.width = width
            this.height = height
            isFocusable = true
            isOutsideTouchable = true
        }
        return this
    }

    /**
     * The setters act on the window from the last init. Before init or after close they do
     * nothing.
     */
    fun setAnimationStyle(style: Int): PopupWindowManager {
        popupWindow?.animationStyle = style
        return this
    }

    /** Background of the given colour value. */
    fun setBackgroundDrawable(color: Int): PopupWindowManager {
        popupWindow?.setBackgroundDrawable(ColorDrawable(color))
        return this
    }

    fun showAsDropDown(anchor: View): PopupWindowManager {
        popupWindow?.showAsDropDown(anchor)
        return this
    }

    fun showAsDropDown(anchor: View, xoff: Int, yoff: Int): PopupWindowManager {
        popupWindow?.showAsDropDown(anchor, xoff, yoff)
        return this
    }

    /**
     * Can be called when nothing is open. Afterwards the setters and shows do nothing until the
     * next init.
     */
    fun close() {
        popupWindow?.takeIf { it.isShowing }?.dismiss()
        popupWindow = null
    }

    companion object {
        /**
         * One instance, created on the first getInstance.
         */
        private val single by lazy { PopupWindowManager() }

        @JvmStatic
        fun getInstance(): PopupWindowManager = single
    }
}
