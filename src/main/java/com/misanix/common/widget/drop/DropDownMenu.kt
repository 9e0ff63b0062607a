/*
 * Builds a vertical layout with a tab bar on top and, below it, a FrameLayout that stacks the
 * content view, a mask view and a container of drop-down panels. setDropDownMenu must run first:
 * it creates one equal-width tab per text and moves the content and panel views into this layout.
 * A tab tap runs switchMenu, which shows only the panel at the tab's index. Tapping the open tab
 * or the mask, or calling closeMenu, hides the panels and the mask and calls onTabMenuClose.
 * currentIndex keeps the last opened tab for setTabText.
 */
package com.misanix.common.widget.drop

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Filter bar: a row of tabs over the content; a tab opens its drop-down panel over a dimmed
 * content, a second tap or closeMenu() closes it.
 */
class DropDownMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface OnSwitchMenuTabListener {
        fun onTabMenuClick()
        fun onTabMenuClose()
    }

    private val tabBar = LinearLayout(context)
    private val container = FrameLayout(context)
    private val mask = View(context)
    private val popupContainer = FrameLayout(context)
    /**
     * Stays -1 until a tab is first opened. Closing leaves it at the last tab, so setTabText still
     * targets that tab.
     */
    private var currentIndex = -1
    private var listener: OnSwitchMenuTabListener? = null

    init {
        orientation = VERTICAL
        tabBar.orientation = HORIZONTAL
        tabBar.setBackgroundColor(Color.WHITE)
        // The tab bar is 44 dp high, and the container below it takes the rest of the height.
        addView(tabBar, LayoutParams(LayoutParams.MATCH_PARENT, (44 * resources.displayMetrics.density).toInt()))
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setDropDownMenu(tabTexts: MutableList<String>, popupViews: MutableList<View>, contentView: View) {
        // Clearing all three containers lets setDropDownMenu be called again without stacking old
        // tabs or panels.
        tabBar.removeAllViews()
        container.removeAllViews()
        popupContainer.removeAllViews()
        tabTexts.forEachIndexed { index, text ->
            tabBar.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#222222"))
                // index is captured per tab, so tab i opens the panel at position i of popupViews;
                // the two lists are matched by position.
                setOnClickListener { switchMenu(index) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        // The content was detached from any former parent just above, because a view can have only
        // one parent. It is added first so that the mask and panels draw over it.
        container.addView(contentView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mask.setBackgroundColor(Color.parseColor("#88888888"))
        // Tapping the dimmed area closes the open panel.
        mask.setOnClickListener { closeMenu() }
        mask.visibility = GONE
        container.addView(mask, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        popupViews.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
            // Each panel starts hidden, and switchMenu makes only the chosen one visible.
            it.visibility = GONE
            popupContainer.addView(it, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        popupContainer.visibility = GONE
        // The panel container wraps its content at the top of the frame, so the panel hangs under
        // the tab bar with the mask showing below it.
        container.addView(popupContainer, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnSwitchMenuTabListener(listener: OnSwitchMenuTabListener) {
        this.listener = listener
    }

    /** Text of the open (or last opened) tab. */
    fun setTabText(text: String) {
        // Does nothing before any tab has been opened.
        if (currentIndex >= 0) setIndexTabText(currentIndex, text)
    }

    /**
     * An index with no tab is ignored: getChildAt gives null and the as? cast skips the
     * assignment.
     */
    fun setIndexTabText(index: Int, text: String) {
        (tabBar.getChildAt(index) as? TextView)?.text = text
    }

    fun closeMenu() {
        // Returning early when nothing is open makes onTabMenuClose fire only for a real close.
        if (popupContainer.visibility != VISIBLE) return
        popupContainer.visibility = GONE
        mask.visibility = GONE
        listener?.onTabMenuClose()
    }

    private fun switchMenu(index: Int) {
        val open = popupContainer.visibility == VISIBLE
        // Tapping the tab that is already open closes it.
        if (open && index == currentIndex) {
            closeMenu()
            return
        }
        currentIndex = index
        // Moving from one open tab to another only swaps the visible panel, and the listener is
        // not called again. A tab index beyond the panel count leaves every panel hidden.
        for (i in 0 until popupContainer.childCount) popupContainer.getChildAt(i).visibility = if (i == index) VISIBLE else GONE
        // Only on a first opening are the container and mask shown and onTabMenuClick called.
        if (!open) {
            popupContainer.visibility = VISIBLE
            mask.visibility = VISIBLE
            listener?.onTabMenuClick()
        }
    }
}
