/*
 * Binds each hospital's name and level, and lays out its departments as a wrapping flex list
 * through HospitalDepartAdapter.
 */
package com.yn.medic.home.biz.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.misanix.common.bean.homebiz.HospitalBean
import com.yn.medic.home.biz.R

/**
 * 功能描述: 执医医院
 */
class DoctorHospitalAdapter(val mContext: Context):
    BaseQuickAdapter<HospitalBean, BaseViewHolder>(R.layout.item_doctor_introduce) {

    override fun convert(holder: BaseViewHolder, item: HospitalBean) {
        holder.setText(R.id.tvName,item.name)
            .setText(R.id.tvLevel,item.hierarchy)
            .setGone(R.id.view_line,holder.absoluteAdapterPosition == data.size -1)

        val recyclerView = holder.getView<RecyclerView>(R.id.rcvDepart)
        // A new layout manager and adapter are created on each bind, so a recycled row drops its
        // old department list.
        recyclerView.layoutManager = FlexboxLayoutManager(mContext)
        recyclerView.adapter = HospitalDepartAdapter(item.department.toMutableList())
    }
}
