/*
 * Binds doctor rows with name, title, a prefixed imNumber, goodat text and a photo, supports
 * load-more paging, and reports taps on the phone icon as child clicks.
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

class DepartDoctorAdapter : BaseQuickAdapter<DoctorBean, BaseViewHolder>(R.layout.item_doctor), LoadMoreModule {
    /**
     * Registering ivPhone lets the adapter's child-click listener receive taps on that view.
     */
    init { addChildClickViewIds(R.id.ivPhone) }

    /**
     * Created once on the first bind and shared by every row; the default icon covers loading and
     * failure, and each photo gets a GlideCircleBorderTransform built from 1f and cB2B2E4.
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
            .setText(R.id.tvNumber, "小信号：" + item.imNumber)
            .setText(R.id.tvContent, item.goodat)
        val iv = holder.getView<RoundedImageView>(R.id.ivPhoto)
        Glide.with(iv).load(item.photo).apply(requestOptions).into(iv)
    }
}
