// Stand-in for the core interfaces of iielse ImageViewer (com.github.iielse.imageviewer, not served by
// the registry): the photo item, its data provider, the image/video loader, the thumbnail transformer
// and the customizer callbacks the app implements.
package com.github.iielse.imageviewer.core

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView

/** One page of the viewer. itemType: 1 photo, 2 large (subsampling) photo, 3 video. */
interface Photo {
    fun id(): Long
    fun itemType(): Int
}

interface DataProvider {
    /** The items the viewer pages over. */
    fun loadInitial(): List<Photo>

    /** The item the viewer opens on. */
    fun initial(): Photo?
}

class SimpleDataProvider(private val clickedData: Photo, private val list: List<Photo>) : DataProvider {
    override fun loadInitial(): List<Photo> = list
    override fun initial(): Photo = clickedData
}

/** Loads a page's content: photos into an ImageView, videos into the ExoVideoView. */
interface ImageLoader {
    fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
    fun load(exoVideoView: ExoVideoView, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
}

/** Finds the thumbnail view a photo was opened from (by Photo.id()), for the open/close transition. */
interface Transformer {
    fun getView(key: Long): ImageView? = null
}

interface VHCustomizer {
    fun initialize(type: Int, viewHolder: RecyclerView.ViewHolder) {}
    fun bind(type: Int, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
}

/** Supplies a view laid over the pager (e.g. a page indicator). */
interface OverlayCustomizer {
    fun provideView(parent: ViewGroup): View? = null
}

interface ViewerCallback {
    fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {}
    /** The viewer is closing; view is the page's view. */
    fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {}
}
