/*
 * A popup window whose drop-down overrides pass straight to the platform version, plus a private
 * helper that reads the system status bar height in pixels.
 */
package com.misanix.common.widget.pop

import android.content.Context
import android.view.View
import android.widget.PopupWindow

class CoMonPopupWindow : PopupWindow() {

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    // returns -1 when the status bar height cannot be resolved
    private fun getStatusHeight(mContext: Context): Int {
        var statusHeight: Int
        try {
            // getIdentifier returns 0 when the name is not found, and getDimensionPixelSize then
            // throws, which sends control to the catch block.
            val identifier = mContext.resources.getIdentifier("status_bar_height", "dimen", "android")
            statusHeight = mContext.resources.getDimensionPixelSize(identifier)
        } catch (e: Exception) {
            e.printStackTrace()
            statusHeight = -1
        }

        return statusHeight
    }
}
