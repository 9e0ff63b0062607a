/*
 * Shows each tag string of the given list as the text of tvName in an item_doctor_tag cell. The
 * list is handed to the base adapter as its data.
 */
package com.yn.medic.discover.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yn.medic.discover.biz.R

/**
 * Tag chips of a recommended doctor's card.
 */
class DoctorTagAdapter(tags: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doctor_tag, tags) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvName, item)
    }
}
