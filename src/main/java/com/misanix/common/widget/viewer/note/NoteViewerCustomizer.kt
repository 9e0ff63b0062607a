/*
 * Customizes a third-party image/video viewer for note resources: it supplies a page indicator
 * overlay, adds extra layouts and click handling to each page, and manages video playback as the
 * user pages. Call process first; it stores the activity, list and viewer view model, registers
 * this object as a lifecycle observer, and hands it to the builder as item, overlay and callback
 * customizer. The viewer then calls provideView, initialize, bind and onPageSelected, and finally
 * onRelease. The indicator binding and the last selected video holder are shared state. Activity
 * lifecycle events are forwarded to that video, and release drops the stored references.
 */
package com.misanix.common.widget.viewer.note

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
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
import com.misanix.common.bean.discover.note.NoteResBean
import com.misanix.common.bean.discover.note.NoteResEvent
import com.misanix.common.core.ext.logd
import com.misanix.common.databinding.ItemVideoCustomLayoutBinding
import com.misanix.common.databinding.LayoutIndicatorBinding
import com.misanix.common.widget.viewer.ObserverAdapter
import com.misanix.common.widget.viewer.utils.getLifecycleOwner
import com.misanix.common.widget.viewer.utils.inflate
import com.misanix.common.widget.viewer.utils.setOnClickCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class NoteViewerCustomizer : LifecycleEventObserver,
                             VHCustomizer,
                             OverlayCustomizer,
                             ViewerCallback {

    private var activity: FragmentActivity? = null
    private var listImages: List<NoteResBean>? = null
    private var binding: LayoutIndicatorBinding? = null
    private var lastVideoVH: VideoViewHolder? = null
    private var videoTask: Disposable? = null
    private var viewerViewModel: ImageViewerActionViewModel? = null

    /**
     * Must run before the builder is shown, because the other callbacks read the fields set here.
     * The view model is scoped to the activity, so dismiss() goes to the viewer attached to that
     * activity.
     */
    fun process(activity: FragmentActivity, list: List<NoteResBean>, builder: ImageViewerBuilder) {
        this.listImages = list
        this.activity = activity
        this.viewerViewModel = ViewModelProvider(activity)[ImageViewerActionViewModel::class.java]
        activity.lifecycle.addObserver(this)
        builder.setVHCustomizer(this)
        builder.setOverlayCustomizer(this)
        builder.setViewerCallback(this)
    }

    override fun provideView(parent: ViewGroup): View {
        logd("-------->provideView")
        // The binding is kept so onPageSelected can update the indicator text and onRelease can
        // fade it out.
        return LayoutIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false).also { binding = it }.root
    }

    override fun initialize(type: Int, viewHolder: RecyclerView.ViewHolder) {
        logd("-------->initialize")
        (viewHolder.itemView as? ViewGroup)?.apply {
            // Every page whose root is a ViewGroup gets the custom photo layout, video pages
            // included. onRelease later fades the customizeDecor view found in these roots.
            addView(inflate(this, R.layout.item_photo_custom_layout))
        }
        when (viewHolder) {
            is SubsamplingViewHolder -> {
                viewHolder.binding.subsamplingView.setOnClickCallback {
                    viewerViewModel?.dismiss()
                }
            }
            is PhotoViewHolder -> {
                viewHolder.binding.photoView.setOnClickCallback {
                    viewerViewModel?.dismiss()
                }
            }
            is VideoViewHolder -> {
                // Video pages also get a control layout. It is hidden when
                // ViewerHelper.simplePlayVideo is set, because simple mode only calls resume() and
                // never attaches a player to the controls.
                val inflater = ItemVideoCustomLayoutBinding.inflate(LayoutInflater.from(viewHolder.binding.root.context))
                viewHolder.binding.root.addView(inflater.root)
                if (ViewerHelper.simplePlayVideo) {
                    inflater.playerControlView.visibility = View.GONE
                } else {
                    inflater.playerControlView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun bind(type: Int, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        logd("-------->bind")
        // The unchecked cast throws unless the data provider yields NoteResBean items.
        val resBean = data as NoteResBean
        when (viewHolder) {
            is PhotoViewHolder -> {
                viewHolder.binding.photoView.setOnLongClickListener {
                    // A long press on a normal photo publishes the resource URL on the default
                    // EventBus, so another component can act on it.
                    EventBus.getDefault().post(NoteResEvent(resBean.url))
                    true
                }
            }
            is SubsamplingViewHolder -> {
                viewHolder.binding.subsamplingView.setOnLongClickListener {
                    // Returning true consumes the long press so nothing else reacts, although no
                    // action is taken.
                    true
                }
            }
            is VideoViewHolder -> {
                viewHolder.binding.videoView.apply {
                    setOnClickCallback { viewerViewModel?.dismiss() }
                    setOnLongClickListener {
                        true
                    }
                }
            }
        }
    }

    override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
        // Both fades last 200 ms. Both calls are null-safe, so a page without the decor or an
        // overlay that was never created is skipped.
        viewHolder.itemView.findViewById<View>(R.id.customizeDecor)?.animate()?.setDuration(200)?.alpha(0f)?.start()
        binding?.indicatorDecor?.animate()?.setDuration(200)?.alpha(0f)?.start()
        release()
    }

    /**
     * Only photo and video pages update the indicator or playback; other holder types leave both
     * unchanged.
     */
    override fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {
        logd("-------->onPageSelected")
        val text: AppCompatTextView?
        if (viewHolder is PhotoViewHolder) {
            text = binding?.indicator
            // The position is zero-based and the label is one-based; for example, position 2 in a
            // 7-item list shows "3/7".
            text?.text = "${(position + 1)}/${listImages?.size}"
            text?.visibility = View.VISIBLE
            processSelectVideo(viewHolder)
        } else if (viewHolder is VideoViewHolder) {
            text = binding?.indicator
            text?.visibility = View.GONE
            processSelectVideo(viewHolder)
        }
    }

    private fun processSelectVideo(viewHolder: RecyclerView.ViewHolder) {
        // Cancel any pending delayed start and reset the previously selected video before the new
        // page is handled, so at most one video is queued or playing.
        videoTask?.dispose()
        lastVideoVH?.binding?.videoView?.reset()
        if (viewHolder !is VideoViewHolder) return
        val videoHolder = viewHolder
        val videoView = videoHolder.binding.videoView
        // The observer is built with the video view's lifecycle owner.
        val lifecycle = videoView.getLifecycleOwner().lifecycle
        // Start playback once the page transition has finished
        val task = object : ObserverAdapter<Long>(lifecycle) {
            override fun onNext(t: Long) {
                if (ViewerHelper.simplePlayVideo) videoView.resume() else {
                    videoHolder.itemView.findViewById<PlayerControlView>(R.id.playerControlView)
                        .run {
                            this?.player = videoView.player()
                            videoView.player()?.play()
                        }
                }
            }
        }

        // The delay is the viewer's transition duration plus 50 ms, so playback begins after the
        // page animation. Results are delivered on the main thread because the view is touched
        // there.
        Observable.timer(Config.DURATION_TRANSITION + 50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(task)
        videoTask = task
        // Kept so the next selection can reset this video and lifecycle events can reach it.
        lastVideoVH = videoHolder
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        logd("-------->onStateChanged")
        // Events apply only to the most recently selected video page; with none selected, the view
        // is null and nothing happens.
        val videoView = lastVideoVH?.itemView?.findViewById<ExoVideoView>(com.github.iielse.imageviewer.R.id.videoView)
        when (event) {
            Lifecycle.Event.ON_RESUME -> videoView?.resume()
            Lifecycle.Event.ON_PAUSE -> videoView?.pause()
            Lifecycle.Event.ON_DESTROY -> {
                videoView?.release()
                videoTask?.dispose()
                videoTask = null
            }
            else -> {}
        }
    }

    /**
     * Unregisters from the activity lifecycle and clears the stored references after the viewer
     * closes; the pending start is cancelled too.
     */
    private fun release() {
        activity?.lifecycle?.removeObserver(this)
        activity = null
        videoTask?.dispose()
        videoTask = null
        lastVideoVH = null
        binding = null
    }
}
