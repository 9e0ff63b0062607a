/*
 * Shows top-level departments with one checked row, index 0 at start, drawn with a selection
 * background and icon and its divider hidden, while the other rows get white, no icon and a
 * visible divider.
 */
package com.yn.medic.home.biz.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.DepartBean
import com.yn.medic.home.biz.R

class DepartParentAdapter : BaseQuickAdapter<DepartBean, BaseViewHolder>(R.layout.item_depart_sys) {
    private var checkItemPosition = 0

    override fun convert(holder: BaseViewHolder, item: DepartBean) {
        holder.setText(R.id.tvSystem, item.name)
        if (checkItemPosition == holder.absoluteAdapterPosition) {
            holder.setBackgroundResource(R.id.llContent, R.drawable.shape_corner_depart_select_bg)
                .setImageResource(R.id.ivPhoto, R.mipmap.ic_depart_select_icon)
                .setGone(R.id.view_line, true)
        } else {
            // Image resource 0 clears the icon, so a recycled row does not keep the selection
            // icon.
            holder.setBackgroundColor(R.id.llContent, ContextCompat.getColor(holder.itemView.context, R.color.cFFFFFF))
                .setImageResource(R.id.ivPhoto, 0)
                .setGone(R.id.view_line, false)
        }
    }

    /**
     * Stores the index, rebinds every row, and returns the bean at that data index so the caller
     * can act on the new choice.
     */
    fun setCheckItem(position: Int): DepartBean {
        checkItemPosition = position
        notifyDataSetChanged()
        return getItem(position)
    }

    fun getCheckItemPosition(): Int {
        return getItem(checkItemPosition).id
    }
}
