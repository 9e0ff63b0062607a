/*
 * Shows dropdown options as text rows and highlights the row at the checked position with its own
 * text and background colors.
 */
package com.yn.medic.home.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yn.medic.home.biz.R

class ListDropDownAdapter(list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_default_drop_down, list.toMutableList()) {
    /**
     * Starts at 0, so the first option is highlighted; at -1 convert sets no colors at all.
     */
    private var mCheckPosition = 0
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvOption, item)
        if (mCheckPosition != -1) {
            if (mCheckPosition == holder.absoluteAdapterPosition) {
                holder.setTextColorRes(R.id.tvOption, R.color.cB2B2E4)
                    .setBackgroundResource(R.id.tvOption, R.color.cF2F2F2)
            } else {
                holder.setTextColorRes(R.id.tvOption, R.color.c222222)
                    .setBackgroundResource(R.id.tvOption, R.color.cFFFFFF)
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, clearing the old highlight and painting the new one.
     */
    fun setCheckItem(position: Int) {
        mCheckPosition = position
        notifyDataSetChanged()
    }
}
