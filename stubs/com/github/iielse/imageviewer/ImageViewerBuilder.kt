// Stand-in for iielse ImageViewer's builder (com.github.iielse.imageviewer, not served by the
// registry): show() opens a full-screen dialog paging (ViewPager2) over the provider's photos and
// videos, starting at the clicked one; the loader fills each page, the customizers and callback get
// the pages, the overlay lies on top. Back or ImageViewerActionViewModel.dismiss() closes it.
package com.github.iielse.imageviewer

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.Transformer
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback
import com.github.iielse.imageviewer.utils.Config
import com.github.iielse.imageviewer.viewholders.PhotoViewHolder
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder
import com.github.iielse.imageviewer.viewholders.VideoViewHolder

class ImageViewerBuilder(
    private val context: Context,
    private val loader: ImageLoader,
    private val dataProvider: DataProvider,
    private val transformer: Transformer
) {
    private var vhCustomizer: VHCustomizer? = null
    private var overlayCustomizer: OverlayCustomizer? = null
    private var viewerCallback: ViewerCallback? = null

    fun setVHCustomizer(customizer: VHCustomizer?) = apply { vhCustomizer = customizer }
    fun setOverlayCustomizer(customizer: OverlayCustomizer?) = apply { overlayCustomizer = customizer }
    fun setViewerCallback(callback: ViewerCallback?) = apply { viewerCallback = callback }

    /**
     * The transformer is never used here, so the viewer opens without growing from the thumbnail
     * and closes with a plain fade. The library animates pages to and from the view the
     * transformer returns.
     */
    fun show() {
        // Only this first list is paged here, while the library can also ask the provider for
        // items after and before it.
        val items = dataProvider.loadInitial()
        val start = dataProvider.initial()?.let { first -> items.indexOfFirst { it.id() == first.id() } }
            ?.coerceAtLeast(0) ?: 0
        val root = FrameLayout(context).apply { setBackgroundColor(Color.BLACK) }
        val pager = ViewPager2(context).apply {
            orientation = Config.VIEWER_ORIENTATION
            adapter = Adapter(items)
        }
        root.addView(pager, FrameLayout.LayoutParams(-1, -1))
        overlayCustomizer?.provideView(root)?.let { root.addView(it) }

        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(root)
        fun holderAt(position: Int): RecyclerView.ViewHolder? =
            (pager.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(position)

        val model = findOwner(context)?.let { ViewModelProvider(it)[ImageViewerActionViewModel::class.java] }
        var closing = false
        val close: () -> Unit = close@{
            if (closing) return@close
            closing = true
            holderAt(pager.currentItem)?.let { viewerCallback?.onRelease(it, it.itemView) }
            root.animate().alpha(0f).setDuration(Config.DURATION_TRANSITION).withEndAction { dialog.dismiss() }.start()
        }
        model?.dismissListeners?.add(close)
        // Back and the action model are the only ways to close the viewer here, while the library
        // also closes it when a photo is dragged down.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_UP) close()
            keyCode == android.view.KeyEvent.KEYCODE_BACK
        }
        dialog.setOnDismissListener {
            model?.dismissListeners?.remove(close)
            (pager.getChildAt(0) as? RecyclerView)?.let { rv ->
                for (i in 0 until rv.childCount) {
                    (rv.getChildViewHolder(rv.getChildAt(i)) as? VideoViewHolder)?.binding?.videoView?.release()
                }
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The page's holder exists only after layout, so the callback runs once it is laid out.
                pager.post { holderAt(position)?.let { viewerCallback?.onPageSelected(position, it) } }
            }
        })
        pager.setCurrentItem(start, false)
        dialog.show()
    }

    private fun findOwner(context: Context): ViewModelStoreOwner? {
        var c: Context? = context
        while (c != null) {
            if (c is ViewModelStoreOwner) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }

    private inner class Adapter(private val items: List<Photo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size
        override fun getItemViewType(position: Int) = items[position].itemType()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = when (viewType) {
                ITEM_SUBSAMPLING -> SubsamplingViewHolder.create(parent)
                ITEM_VIDEO -> VideoViewHolder.create(parent)
                else -> PhotoViewHolder.create(parent)
            }
            vhCustomizer?.initialize(viewType, holder)
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            when (holder) {
                is PhotoViewHolder -> loader.load(holder.binding.photoView, item, holder)
                is SubsamplingViewHolder -> loader.load(holder.binding.subsamplingView, item, holder)
                is VideoViewHolder -> loader.load(holder.binding.videoView, item, holder)
            }
            vhCustomizer?.bind(item.itemType(), item, holder)
        }
    }

    private companion object {
        const val ITEM_SUBSAMPLING = 2
        const val ITEM_VIDEO = 3
    }
}
