/*
 * Lists complaint types by name from the list given to the constructor, and highlights one chosen
 * row through the view's selected state.
 */
package com.yn.medic.home.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.ComplaintTypeBean
import com.yn.medic.home.biz.R

class ComplaintOptionAdapter constructor(data: MutableList<ComplaintTypeBean>) :
    BaseQuickAdapter<ComplaintTypeBean, BaseViewHolder>(R.layout.item_complaint_opt, data) {
    /**
     * -1 means nothing is selected; convert marks the chosen row selected.
     */
    private var optionPosition: Int = -1

    fun setOptionIndex(position: Int) {
        optionPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ComplaintTypeBean) {
        holder.setText(R.id.tvName, item.name)
        // Subtracting headerLayoutCount turns the layout position into a data index, so with one
        // header, layout position 3 matches optionPosition 2.
        holder.itemView.isSelected = holder.layoutPosition - headerLayoutCount == optionPosition
    }
}
