/*
 * Shows a doctor's tag and specialties, hiding each section's container when its text is null or
 * empty, since TextUtils.isEmpty treats both as empty.
 */
package com.yn.medic.home.biz.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.DoctorDetailBean
import com.yn.medic.home.biz.R

/**
 * 功能描述: 擅长领域
 */
class DoctorInfoAdapter : BaseQuickAdapter<DoctorDetailBean, BaseViewHolder>(R.layout.item_doctor_info) {

    override fun convert(holder: BaseViewHolder, item: DoctorDetailBean) {
        holder.setText(R.id.tvTag,item.tag)
            .setGone(R.id.llTag,TextUtils.isEmpty(item.tag))
            .setText(R.id.tvMajor,item.goodat)
            .setGone(R.id.llMajor,TextUtils.isEmpty(item.goodat))
    }
}
