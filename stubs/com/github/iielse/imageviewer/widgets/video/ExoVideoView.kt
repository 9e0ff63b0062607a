// Stand-in for iielse ImageViewer's video page view (com.github.iielse.imageviewer.widgets.video, not
// served by the registry): a TextureView that plays one URL through the served ExoPlayer 2.14.2.
package com.github.iielse.imageviewer.widgets.video

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import com.github.iielse.imageviewer.utils.Config
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoSize

class ExoVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs) {

    private var exoPlayer: SimpleExoPlayer? = null
    private var url: String? = null
    private var videoWidth = 0
    private var videoHeight = 0

    /** Loads url into a new player, ready to play; the loader calls it when the page is bound. */
    fun prepare(url: String) {
        release()
        this.url = url
        exoPlayer = SimpleExoPlayer.Builder(context).build().also {
            it.setVideoTextureView(this)
            it.addListener(object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    videoWidth = videoSize.width
                    videoHeight = videoSize.height
                    requestLayout()
                }
            })
            it.setMediaItem(MediaItem.fromUri(url))
            it.prepare()
        }
    }

    fun player(): SimpleExoPlayer? = exoPlayer

    /** Plays from where it stopped; a released video is loaded again first. */
    fun resume() {
        if (exoPlayer == null) url?.let { prepare(it) }
        exoPlayer?.play()
    }

    fun pause() {
        exoPlayer?.pause()
    }

    /** Stops and goes back to the start. */
    fun reset() {
        exoPlayer?.run {
            pause()
            seekTo(0)
        }
    }

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (Config.VIDEO_SCALE_TYPE != 1 || videoWidth <= 0 || videoHeight <= 0) return
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        if (w <= 0 || h <= 0) return
        if (w.toLong() * videoHeight > h.toLong() * videoWidth) {
            setMeasuredDimension(h * videoWidth / videoHeight, h)
        } else {
            setMeasuredDimension(w, w * videoHeight / videoWidth)
        }
    }

    override fun onDetachedFromWindow() {
        pause()
        super.onDetachedFromWindow()
    }
}
