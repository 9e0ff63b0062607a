/*
 * Holds global viewer settings and builds a configured viewer for a list of note resources. The
 * flags are plain mutable fields on a singleton, so a change affects every later build.
 * simplePlayVideo is also read by NoteViewerCustomizer while pages are initialized and selected.
 * Building writes shared static settings in Config before creating the builder.
 */
package com.misanix.common.widget.viewer.note

import androidx.fragment.app.FragmentActivity
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.SimpleDataProvider
import com.github.iielse.imageviewer.core.Transformer
import com.github.iielse.imageviewer.utils.Config
import com.gyf.immersionbar.ktx.statusBarHeight
import com.misanix.common.bean.discover.note.NoteResBean
import com.misanix.common.widget.viewer.SimpleTransformer

object ViewerHelper {

    var fullScreen = true
    var simplePlayVideo = false
    var videoScaleType = 1

    fun providerOri(orientationH: Boolean = false) {
        // Writes 1 to the global Config for horizontal orientation, else 0.
        Config.VIEWER_ORIENTATION = if (orientationH) 1 else 0
    }

    fun provideImageViewerBuilder(
        context: FragmentActivity,
        clickedData: NoteResBean,
        list: List<NoteResBean>
    ): ImageViewerBuilder {
        // In full-screen mode the transition needs no vertical offset; otherwise it is shifted
        // down by the status bar height.
        Config.TRANSITION_OFFSET_Y = if (fullScreen) 0 else context.statusBarHeight
        Config.VIDEO_SCALE_TYPE = 1
        val provider: DataProvider = SimpleDataProvider(clickedData, list)
        val loader: ImageLoader = NoteImageLoader()
        val transformer: Transformer = SimpleTransformer()
        return ImageViewerBuilder(context, loader, provider, transformer).also {
            // A new customizer is created and wired in for each builder, so its state is never
            // shared between two viewers.
            NoteViewerCustomizer().process(context, list, it)
        }
    }

    fun providerTransition(transitionOffsetY: Boolean = true) {

    }
}
