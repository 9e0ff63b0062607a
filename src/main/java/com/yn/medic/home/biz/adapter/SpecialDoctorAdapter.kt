/*
 * Binds DoctorBean items into item_hospital_doctor rows, using the same binding as the
 * recommended-doctor list. Glide loads the photo with lazily built default-image options. The
 * name, title, department and goodat fields fill the text views. tvPopular gets the popularity
 * text but is always set to gone.
 */
package com.yn.medic.home.biz.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.DoctorBean
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.home.biz.R

class SpecialDoctorAdapter :
    BaseQuickAdapter<DoctorBean, BaseViewHolder>(R.layout.item_hospital_doctor) {

    /**
     * Created on first use and reused for every row. The default doctor image stands in while
     * loading, on error and for a null photo.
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
