/*
 * Shows each string of the given list in tvName of an item_depart_tag cell. The list becomes the
 * base adapter's data.
 */
package com.yn.medic.home.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yn.medic.home.biz.R

/**
 * 专家所在科室标签
 */
class ExpertHospitalAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_depart_tag, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvName, item)
    }
}
