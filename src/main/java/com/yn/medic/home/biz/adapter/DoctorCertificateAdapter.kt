/*
 * Binds each certificate item: its begin date and CA code as text, and its attachment image loaded
 * through Glide, centre-cropped, with the default doctor image shown while loading or on error.
 */
package com.yn.medic.home.biz.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.DoctorBean
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.home.biz.R

/**
 * 功能描述: 医生证件
 */
class DoctorCertificateAdapter :
    BaseQuickAdapter<DoctorBean, BaseViewHolder>(R.layout.item_doctor_certificate) {

    /**
     * Built on first bind and then reused for every row.
     */
    private val reqPhotoOptions: RequestOptions by lazy {
        RequestOptions().centerCrop()
            .placeholder(R.mipmap.ic_doctor_default)
            .error(R.mipmap.ic_doctor_default)
    }

    override fun convert(holder: BaseViewHolder, item: DoctorBean) {
        holder.setText(R.id.tvTime,item.beginDate)
            .setText(R.id.tvCaCode,item.caCode)

        val ivPhoto = holder.getView<RoundedImageView>(R.id.ivPhoto)
        Glide.with(ivPhoto)
            .load(item.attachFile)
            .apply(reqPhotoOptions)
            .into(ivPhoto)
    }
}
