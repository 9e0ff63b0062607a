/*
 * Binds DoctorBean items into item_hospital_doctor rows. In convert, Glide loads the photo with
 * one shared set of default-image options. The name, title, department and goodat text are then
 * filled in. The popularity text is set, but its view is then always hidden.
 */
package com.yn.medic.home.biz.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.DoctorBean
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.home.biz.R

class RecommendDoctorAdapter :
    BaseQuickAdapter<DoctorBean, BaseViewHolder>(R.layout.item_hospital_doctor) {

    /**
     * Built once, on first use. The default doctor image shows while loading, after a failed load
     * and when photo is null.
     */
    private val requestOptions: RequestOptions by lazy {
        RequestOptions().placeholder(R.mipmap.ic_doctor_default)
            .error(R.mipmap.ic_doctor_default)
            .fallback(R.mipmap.ic_doctor_default)
    }

    override fun convert(holder: BaseViewHolder, item: DoctorBean) {
        holder.getView<RoundedImageView>(R.id.ivPhoto)?.let {
            Glide.with(it).load(item.photo).apply(requestOptions).into(it)
        }
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvPopular, item.popularity)
            .setGone(R.id.tvPopular, true)
            .setText(R.id.tvGoodat, item.goodat)
            .setText(R.id.tvDepart, item.department)
    }
}
