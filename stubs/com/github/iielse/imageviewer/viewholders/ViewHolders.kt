// Stand-in for iielse ImageViewer's page view holders (com.github.iielse.imageviewer.viewholders, not
// served by the registry): a photo page, a large-photo page and a video page, each with the view
// binding the app's customizers reach into.
package com.github.iielse.imageviewer.viewholders

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.github.iielse.imageviewer.R
import com.github.iielse.imageviewer.widgets.video.ExoVideoView

private fun page(parent: ViewGroup) = FrameLayout(parent.context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

private fun <T : android.view.View> FrameLayout.fill(view: T): T {
    addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    return view
}

class PhotoBinding(val root: FrameLayout, val photoView: ImageView)
class SubsamplingBinding(val root: FrameLayout, val subsamplingView: ImageView)
class VideoBinding(val root: FrameLayout, val videoView: ExoVideoView)

class PhotoViewHolder(val binding: PhotoBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): PhotoViewHolder {
            val root = page(parent)
            // This page uses a plain ImageView, so photos cannot be pinched or zoomed here, unlike
            // the library's zoomable photo page.
            return PhotoViewHolder(PhotoBinding(root, root.fill(ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
            })))
        }
    }
}

class SubsamplingViewHolder(val binding: SubsamplingBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): SubsamplingViewHolder {
            val root = page(parent)
            // This is not a subsampling view: the whole bitmap is shown at once and cannot be
            // zoomed, while the library decodes large images in tiles.
            return SubsamplingViewHolder(SubsamplingBinding(root, root.fill(ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                adjustViewBounds = true
            })))
        }
    }
}

class VideoViewHolder(val binding: VideoBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): VideoViewHolder {
            val root = page(parent)
            val video = ExoVideoView(parent.context).apply { id = R.id.videoView }
            // ExoVideoView keeps the video's aspect inside the page when Config.VIDEO_SCALE_TYPE is 1.
            root.addView(video, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER))
            return VideoViewHolder(VideoBinding(root, video))
        }
    }
}
