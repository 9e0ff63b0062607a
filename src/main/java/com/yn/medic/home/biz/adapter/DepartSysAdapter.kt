/*
 * Shows department systems by name with one selected row, index 0 at start, drawn with a selection
 * background and icon and a hidden divider; the constructor's context supplies the white color for
 * the other rows.
 */
package com.yn.medic.home.biz.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.DepartBean
import com.yn.medic.home.biz.R

class DepartSysAdapter(private val mContext: Context) :
    BaseQuickAdapter<DepartBean, BaseViewHolder>(R.layout.item_depart_sys) {
    private var mPosition = 0

    override fun convert(holder: BaseViewHolder, item: DepartBean) {
        holder.setText(R.id.tvSystem, item.name)
        if (mPosition == holder.absoluteAdapterPosition) {
            holder.setBackgroundResource(R.id.llContent, R.drawable.shape_corner_depart_select_bg)
                .setImageResource(R.id.ivPhoto, R.mipmap.ic_depart_select_icon)
                .setGone(R.id.view_line, true)
        } else {
            // Both branches set all three views, because recycled holders keep whatever the
            // previous bind left on them.
            holder.setBackgroundColor(R.id.llContent, ContextCompat.getColor(mContext, R.color.cFFFFFF))
                .setImageResource(R.id.ivPhoto, 0)
                .setGone(R.id.view_line, false)
        }
    }

    /**
     * Marks the index, rebinds every row, and returns that row's bean to the caller.
     */
    fun setSelectItem(position: Int): DepartBean {
        mPosition = position
        notifyDataSetChanged()
        return getItem(position)
    }
}
