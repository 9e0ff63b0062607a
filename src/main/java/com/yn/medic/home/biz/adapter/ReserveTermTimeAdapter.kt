/*
 * Lists reservation time slots and marks at most one as selected. The selection is mPosition, with
 * -1 meaning none. convert styles each row as selected, sold out (surplus 0) or normal.
 * setDefaultPosition only stores a position, while selectReserveRangeTime also refreshes every
 * row. defaultRangeTime looks up a slot by id and selects it through the refresh path.
 */
package com.yn.medic.home.biz.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.reserve.ReserveTermTimeBean
import com.yn.medic.home.biz.R

class ReserveTermTimeAdapter :
    BaseQuickAdapter<ReserveTermTimeBean, BaseViewHolder>(R.layout.item_reserve_term_time) {

    private var mPosition = -1

    override fun convert(holder: BaseViewHolder, item: ReserveTermTimeBean) {
        val bgResource: Int
        val textColor: String

        when {
            // Selection is checked first, so a selected slot with surplus 0 still gets the
            // selected style, not the disabled one.
            holder.absoluteAdapterPosition == mPosition -> {
                bgResource = R.drawable.shape_corner_reserve_term_time_select
                textColor = "#222222"
            }
            item.surplus == 0 -> {
                bgResource = R.drawable.shape_corner_reserve_term_time_disable
                textColor = "#999999"
            }
            else -> {
                bgResource = R.drawable.shape_corner_reserve_term_time_bg
                textColor = "#222222"
            }
        }
        // For example, 9:00-10:00 with 3 remaining shows as "9:00-10:00 (3)".
        holder.setText(R.id.tvName, "${item.startTime}-${item.endTime} (${item.surplus})")
            .setBackgroundResource(R.id.tvName, bgResource)
            .setTextColor(R.id.tvName, Color.parseColor(textColor))
    }

    /**
     * This does not notify, so only rows bound afterwards see the new position. Call it before the
     * data is shown, or use selectReserveRangeTime.
     */
    fun setDefaultPosition(position: Int = -1) {
        mPosition = position
    }

    fun selectReserveRangeTime(position: Int) {
        mPosition = position
        // A full refresh redraws both the old and the new selected rows.
        notifyDataSetChanged()
    }

    fun defaultRangeTime(defaultSlotsId: Int): ReserveTermTimeBean? {
        // Returns null for empty data, an id of 0 or an id with no match. Otherwise it selects the
        // first match and returns it.
        if (data.isNullOrEmpty() || defaultSlotsId == 0) return null
        val index = data.indexOfFirst { it.id == defaultSlotsId }
        if (index == -1) return null
        selectReserveRangeTime(index)
        return getItem(index)
    }
}
