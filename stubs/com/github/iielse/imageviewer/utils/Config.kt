// Stand-in for iielse ImageViewer's global settings (com.github.iielse.imageviewer.utils.Config, not
// served by the registry). They hold for every viewer shown afterwards.
package com.github.iielse.imageviewer.utils

object Config {
    /** The pager's orientation, as ViewPager2 takes it (0 horizontal, 1 vertical). */
    var VIEWER_ORIENTATION = 0
    /** Vertical shift (px) of the open/close transition, e.g. the status bar height. */
    var TRANSITION_OFFSET_Y = 0
    /** 1: the video fits inside the page, keeping its aspect; 0: it fills the page. */
    var VIDEO_SCALE_TYPE = 1
    /** Length of the open/close transition, in ms. */
    var DURATION_TRANSITION = 300L
}
