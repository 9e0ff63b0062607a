/*
 * Feeds media to the image viewer: photo items go to Glide and video items to the player's
 * prepare. Items that are not NoteResBean, or that have an empty url, are skipped and left as they
 * are.
 */
package com.misanix.common.widget.viewer.note

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.misanix.common.bean.discover.note.NoteResBean

/**
 * Loads a note's media into the viewer: photos through Glide, videos into the player.
 */
class NoteImageLoader : ImageLoader {
    override fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        if (data is NoteResBean && data.url.isNotEmpty()) {
            // The drawable already shown is used as the placeholder, so it stays visible until the
            // full image arrives.
            Glide.with(view).load(data.url).placeholder(view.drawable).into(view)
        }
    }

    override fun load(exoVideoView: ExoVideoView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        if (data is NoteResBean && data.url.isNotEmpty()) exoVideoView.prepare(data.url)
    }
}
