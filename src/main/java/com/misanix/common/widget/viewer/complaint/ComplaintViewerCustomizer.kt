/*
 * Adapts the image viewer library to show a list of MediaParamBean items: it supplies an overlay
 * holding a page indicator, adds extra layouts and tap, long-press and dismiss handlers to each
 * page, and starts video playback shortly after a video page is selected. process must run first,
 * because it stores the list, activity and action view model and registers this object as
 * lifecycle observer, item customizer, overlay customizer and viewer callback. The overlay
 * binding, the last selected video holder and the pending play timer are shared across the
 * callbacks. The host activity's lifecycle pauses, resumes or releases that video, and onRelease
 * clears all of this state.
 */
package com.misanix.common.widget.viewer.complaint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback
import com.github.iielse.imageviewer.utils.Config
import com.github.iielse.imageviewer.viewholders.PhotoViewHolder
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.google.android.exoplayer2.ui.PlayerControlView
import com.misanix.common.R
import com.misanix.common.bean.discover.note.NoteResEvent
import com.misanix.common.bean.upload.MediaParamBean
import com.misanix.common.core.ext.logd
import com.misanix.common.databinding.ItemVideoCustomLayoutBinding
import com.misanix.common.databinding.LayoutIndicatorBinding
import com.misanix.common.widget.viewer.ObserverAdapter
import com.misanix.common.widget.viewer.note.ViewerHelper
import com.misanix.common.widget.viewer.utils.inflate
import com.misanix.common.widget.viewer.utils.lifecycleOwner
import com.misanix.common.widget.viewer.utils.setOnClickCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class ComplaintViewerCustomizer : LifecycleEventObserver, VHCustomizer, OverlayCustomizer,
    ViewerCallback {
    /**
     * Held only between process and release so the lifecycle observer can later be removed from
     * the same activity.
     */
    private var activity: FragmentActivity? = null
    /**
     * Set by provideView; onPageSelected writes the indicator through it, and it is cleared on
     * release.
     */
    private var binding: LayoutIndicatorBinding? = null
    /**
     * The pending delayed-play subscription; it is disposed before each new selection so that a
     * fast swipe cannot start a page that is no longer shown.
     */
    private var videoTask: Disposable? = null
    /**
     * The video page selected most recently; it is reset on the next selection and paused or
     * resumed by lifecycle events.
     */
    private var lastVideoVH: VideoViewHolder? = null
    private var listImages: List<MediaParamBean>? = null
    private var viewerViewModel: ImageViewerActionViewModel? = null

    fun process(
        activity: FragmentActivity,
        list: List<MediaParamBean>,
        builder: ImageViewerBuilder
    ) {
        listImages = list
        this.activity = activity
        // Scoped to the activity, so dismiss() closes the same viewer that the builder opens for
        // that activity.
        viewerViewModel = ViewModelProvider(activity).get(ImageViewerActionViewModel::class.java)
        activity.lifecycle.addObserver(this)
        builder.setVHCustomizer(this)
        builder.setOverlayCustomizer(this)
        builder.setViewerCallback(this)
    }

    override fun provideView(parent: ViewGroup): View {
        logd("-------->provideView")
        return LayoutIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            binding = it
        }.root
    }

    /**
     * Every item whose root is a ViewGroup gets the custom photo layout. Video items also get the
     * custom video layout, whose control view is hidden in simple play mode because that mode
     * resumes the video without attaching the controls.
     */
    override fun initialize(type: Int, viewHolder: RecyclerView.ViewHolder) {
        logd("-------->initialize")
        (viewHolder.itemView as? ViewGroup)?.let { parent ->//item视图的父布局
            parent.addView(parent.inflate(R.layout.item_photo_custom_layout))//将自定义的布局，添加到item父视图中
        }
        if (viewHolder is SubsamplingViewHolder) {
            viewHolder.binding.subsamplingView.setOnClickCallback {//普通图片的点击
                viewerViewModel?.dismiss()
            }
        } else if (viewHolder is PhotoViewHolder) {
            viewHolder.binding.photoView.setOnClickCallback {//普通图片的点击
                viewerViewModel?.dismiss()
            }
        } else if (viewHolder is VideoViewHolder) {
            val videoVB = ItemVideoCustomLayoutBinding
                .inflate(LayoutInflater.from(viewHolder.binding.root.context))
            viewHolder.binding.root.addView(videoVB.root)
            videoVB.playerControlView.visibility = if (ViewerHelper.simplePlayVideo) View.GONE else View.VISIBLE
        }
    }

    override fun bind(type: Int, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        logd("-------->bind")
        // Every item in the list must be a MediaParamBean, or this cast throws.
        val mediaParam = data as MediaParamBean
        if (viewHolder is PhotoViewHolder) {
            // Long-pressing a photo posts its URL on the default EventBus. Returning true consumes
            // the press, and the other two branches return true so the long press does nothing on
            // their pages.
            viewHolder.binding.photoView.setOnLongClickListener {
                EventBus.getDefault().post(NoteResEvent(mediaParam.url))
                true
            }
        } else if (viewHolder is SubsamplingViewHolder) {
            viewHolder.binding.subsamplingView.setOnLongClickListener { true }
        } else if (viewHolder is VideoViewHolder) {
            viewHolder.binding.videoView.setOnClickCallback {
                viewerViewModel?.dismiss()
            }
            viewHolder.binding.videoView.setOnLongClickListener { true }
        }
    }

    override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
        viewHolder.itemView.findViewById<View>(R.id.customizeDecor)
            ?.animate()?.setDuration(200L)?.alpha(0f)?.start()
        binding?.indicatorDecor?.animate()?.setDuration(200L)?.alpha(0f)?.start()
        release()
    }

    override fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {
        logd("-------->onPageSelected")
        if (viewHolder is PhotoViewHolder) {
            // For example, selecting position 2 of five items shows "3/5".
            binding?.indicator?.text = "${position + 1}/${listImages?.size}"
            binding?.indicator?.visibility = View.VISIBLE
            processSelectVideo(viewHolder)
        } else if (viewHolder is VideoViewHolder) {
            binding?.indicator?.visibility = View.GONE
            processSelectVideo(viewHolder)
        }
    }
    /**
     * This also runs for photo pages, so moving from a video to a photo resets the old video, and
     * only a video page replaces lastVideoVH.
     */
    private fun processSelectVideo(viewHolder: RecyclerView.ViewHolder) {
        videoTask?.dispose()
        lastVideoVH?.binding?.videoView?.reset()
        if (viewHolder is VideoViewHolder) {
            val videoView = viewHolder.binding.videoView
            val lifecycle = videoView.lifecycleOwner.lifecycle
            // The observer is built with the video view's lifecycle, and its onNext plays the
            // video once the timer fires.
            val task = object : ObserverAdapter<Long>(lifecycle) {
                override fun onNext(t: Long) {
                    if (ViewerHelper.simplePlayVideo) {
                        videoView.resume()
                    } else {
                        // In full mode the custom control view is attached to the player before
                        // playback starts.
                        viewHolder.itemView.findViewById<PlayerControlView>(R.id.playerControlView)
                            ?.player = videoView.player()
                        videoView.player()?.play()
                    }
                }
            }
            // The added delay lets the page transition finish before playback starts. observeOn
            // moves onNext to the main thread because it touches views.
            Observable.timer(
                Config.DURATION_TRANSITION + 50,
                TimeUnit.MILLISECONDS
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(task)
            videoTask = task
            lastVideoVH = viewHolder
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        logd("-------->onStateChanged")
        // The video view is looked up by the library's id from the last video page, so it is null
        // until a video page has been selected.
        val videoView =
            lastVideoVH?.itemView?.findViewById<ExoVideoView>(com.github.iielse.imageviewer.R.id.videoView)
        when (event) {
            Lifecycle.Event.ON_RESUME -> videoView?.resume()
            Lifecycle.Event.ON_PAUSE -> videoView?.pause()
            Lifecycle.Event.ON_DESTROY -> {
                // On destroy the player is released and any pending play is dropped so that it
                // cannot fire on a released view.
                videoView?.release()
                videoTask?.dispose()
                videoTask = null
            }
            else -> {}
        }
    }

    /**
     * Clearing the binding and the video holder keeps the overlay and the page views from
     * outliving the viewer, and removing the observer stops later activity events from reaching
     * this object.
     */
    private fun release() {
        binding = null
        activity?.lifecycle?.removeObserver(this)
        activity = null
        videoTask?.dispose()
        videoTask = null
        lastVideoVH = null
    }
}
