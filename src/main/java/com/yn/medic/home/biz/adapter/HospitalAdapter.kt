/*
 * Binds each HospitalBean to an item_hospital row, with its name, its hierarchy value as the level
 * and its address each in one TextView. No list is passed in, so data is supplied after
 * construction.
 */
package com.yn.medic.home.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.HospitalBean
import com.yn.medic.home.biz.R

/**
 * 医院列表项：名称、等级、地址
 */
class HospitalAdapter : BaseQuickAdapter<HospitalBean, BaseViewHolder>(R.layout.item_hospital) {

    override fun convert(holder: BaseViewHolder, item: HospitalBean) {
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvLevel, item.hierarchy)
            .setText(R.id.tvAddress, item.address)
    }
}
