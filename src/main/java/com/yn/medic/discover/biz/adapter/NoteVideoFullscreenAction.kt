/*
 * Click handler that sends the video player in the captured view holder to fullscreen.
 */
package com.yn.medic.discover.biz.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.widget.JzvdStdTikTok

class NoteVideoFullscreenAction(private val holder: BaseViewHolder) : (AppCompatTextView) -> Unit {

    /**
     * The clicked text view is unused; the holder given at construction decides which player goes
     * fullscreen.
     */
    override fun invoke(it: AppCompatTextView) {
        holder.getView<JzvdStdTikTok>(R.id.jzvdStd).gotoFullscreen()
    }
}
