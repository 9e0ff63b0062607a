/*
 * Shows sort options as text rows with one highlighted, and keeps a two-flag array recording which
 * of the first two options is checked. setCheckItem updates both the highlight and the flags, and
 * selectOption hands out that array.
 */
package com.yn.medic.home.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yn.medic.home.biz.R

class ListDropSortAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_default_drop_down) {
    private var mCheckPosition = 0
    /**
     * Defaults to the first option checked, matching the initial mCheckPosition of 0.
     */
    private var options = arrayOf(
        true,
        false
    )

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

    fun setCheckItem(position: Int) {
        mCheckPosition = position
        notifyDataSetChanged()
        // Position 0 sets [true, false] and returns on the first pass. Position 1 yields [false,
        // true], and any other value, such as -1 or 2, yields [false, false].
        options.forEachIndexed { index, _ ->
            if (mCheckPosition == 0) {
                options[0] = true
                options[1] = false
                return
            }
            options[index] = mCheckPosition == index
        }
    }

    /**
     * Returns the adapter's own array, so later setCheckItem calls change the flags a caller
     * already holds.
     */
    fun selectOption(): Array<Boolean> {
        return options
    }
}
