/*
 * Shows each media item's url as an image in a rounded view, loaded through Glide with one shared
 * set of request options.
 */
package com.yn.medic.home.biz.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.upload.MediaParamBean
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.home.biz.R

class ComplaintImageAdapter : BaseQuickAdapter<MediaParamBean, BaseViewHolder>(R.layout.item_complaint_info) {
    /**
     * Built lazily on the first bind and then reused for every row; the same default icon shows
     * while loading, on error, and when the url is null.
     */
    private val options: RequestOptions by lazy {
        RequestOptions().fallback(R.mipmap.ic_doctor_default)
                .placeholder(R.mipmap.ic_doctor_default)
                .error(R.mipmap.ic_doctor_default)
    }

    override fun convert(holder: BaseViewHolder, item: MediaParamBean) {
        val iv = holder.getView<RoundedImageView>(R.id.ivPhoto)
        Glide.with(iv).load(item.url).apply(options).into(iv)
    }
}
