/*
 * Lists departments as drop-down options and tracks one checked row, which starts at index 0 and
 * is drawn with its own text and background colors.
 */
package com.yn.medic.home.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.DepartBean
import com.yn.medic.home.biz.R

class DepartChildrenAdapter : BaseQuickAdapter<DepartBean, BaseViewHolder>(R.layout.item_default_drop_down) {
    private var checkItemPosition: Int = 0
    override fun convert(holder: BaseViewHolder, item: DepartBean) {
        holder.setText(R.id.tvOption, item.name)
        if (checkItemPosition == holder.absoluteAdapterPosition) {
            holder.setTextColorRes(R.id.tvOption, R.color.cB2B2E4)
                .setBackgroundResource(R.id.tvOption, R.color.cF2F2F2)
        } else {
            holder.setTextColorRes(R.id.tvOption, R.color.c222222)
                .setBackgroundResource(R.id.tvOption, R.color.cFFFFFF)
        }
    }

    /**
     * Stores the new index and rebinds every row, so only that row keeps the checked colors.
     */
    fun setCheckItem(position: Int) {
        checkItemPosition = position
        notifyDataSetChanged()
    }

    fun getCheckItemPosition(): Int {
        // Returns the checked department's id, not its index, or 0 when the list is empty.
        return if (data.size > 0) getItem(checkItemPosition).id else 0
    }
}
