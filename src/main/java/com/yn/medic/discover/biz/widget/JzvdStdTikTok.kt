package com.yn.medic.discover.biz.widget

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * The full-page player of the video note pager: a JzvdStd that starts over when a video ends, as a
 * one-video-per-page feed does.
 */
class JzvdStdTikTok @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JzvdStd(context, attrs) {

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        // Runs after the base class has finished its completion handling, so the video starts
        // again from the beginning.
        startVideo()
    }
}
