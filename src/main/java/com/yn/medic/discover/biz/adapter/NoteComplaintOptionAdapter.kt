/*
 * Lists complaint type names and marks one row as selected. setOptionIndex stores the chosen index
 * and redraws every row, so convert can compare each row against it.
 */
package com.yn.medic.discover.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.ComplaintTypeBean
import com.yn.medic.discover.biz.R

/**
 * 投诉类型Adapter
 */
class NoteComplaintOptionAdapter(data: MutableList<ComplaintTypeBean>) :
    BaseQuickAdapter<ComplaintTypeBean, BaseViewHolder>(R.layout.item_note_complaint_opt, data) {

    /**
     * -1 means no row is selected, because no data index equals it.
     */
    private var optionPosition:Int = -1

    override fun convert(holder: BaseViewHolder, item: ComplaintTypeBean) {
        holder.setText(R.id.tvName, item.name)
        // Header rows are subtracted so the data index is compared. With one header, the row at
        // layout position 3 matches option 2.
        holder.itemView.isSelected = holder.layoutPosition - headerLayoutCount == optionPosition
    }

    fun setOptionIndex(position: Int) {
        optionPosition = position
        notifyDataSetChanged()
    }

}
