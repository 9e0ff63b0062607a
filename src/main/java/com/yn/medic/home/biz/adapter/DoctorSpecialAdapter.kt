/*
 * Binds DoctorBean items to the item_doctor layout, with load-more support. Each row shows the
 * name, title, IM number after a fixed prefix, and the specialty text. The photo is loaded by
 * Glide with a circular border.
 */
package com.yn.medic.home.biz.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.util.glide.GlideCircleBorderTransform
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.home.biz.R

class DoctorSpecialAdapter : BaseQuickAdapter<DoctorBean, BaseViewHolder>(R.layout.item_doctor), LoadMoreModule {

    /**
     * Built once on first use. The default doctor image shows while loading and on error, and
     * every photo is cropped to a circle with a 1-unit cB2B2E4 border.
     */
    private val requestOptions: RequestOptions by lazy {
        RequestOptions()
            .placeholder(R.mipmap.ic_doctor_default)
            .error(R.mipmap.ic_doctor_default)
            .transform(GlideCircleBorderTransform(1f, R.color.cB2B2E4))
    }

    override fun convert(holder: BaseViewHolder, item: DoctorBean) {
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvMajor, item.title)
            .setText(R.id.tvNumber, "小信号：${item.imNumber}")
            .setText(R.id.tvContent, item.goodat)

        // run makes the image view the receiver, so this is both Glide's lifecycle target and the
        // load target.
        holder.getView<RoundedImageView>(R.id.ivPhoto).run {
            Glide.with(this).load(item.photo).apply(requestOptions).into(this)
        }
    }

}
