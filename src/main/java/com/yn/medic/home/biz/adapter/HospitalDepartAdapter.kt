/*
 * Shows the name of each DepartBean of the given list in tvName of an item_depart_tag cell, the
 * same layout as the expert department tags.
 */
package com.yn.medic.home.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.DepartBean
import com.yn.medic.home.biz.R

/**
 * 执医医院下的科室标签
 */
class HospitalDepartAdapter(list: MutableList<DepartBean>) :
    BaseQuickAdapter<DepartBean, BaseViewHolder>(R.layout.item_depart_tag, list) {

    override fun convert(holder: BaseViewHolder, item: DepartBean) {
        holder.setText(R.id.tvName, item.name)
    }
}
