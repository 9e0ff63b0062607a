/*
 * Loads a viewer photo into an ImageView with Glide, handling only MediaParamBean photos that have
 * a url; other photo types and null urls leave the view unchanged.
 */
package com.yn.medic.home.biz.view

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import com.misanix.common.bean.upload.MediaParamBean

//图片加载助手
class ComplaintImageLoader : ImageLoader {

    override fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        if (data is MediaParamBean) {
            val url = data.url
            if (url != null) {
                // The view's current drawable stays shown as the placeholder while Glide loads.
                Glide.with(view).load(url).placeholder(view.drawable).into(view)
            }
        }
    }
}
