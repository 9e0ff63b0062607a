/*
 * Shows practice-history items, each row holding a nested hospital list. All rows share one
 * DoctorHospitalAdapter, created lazily with mContext. convert attaches it to the row's
 * RecyclerView and then replaces its data with that item's hospitals through setNewDealData.
 */
package com.yn.medic.home.biz.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.DoctorDetailBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.yn.medic.home.biz.R

/**
 * 功能描述: 执医经历
 */
class DoctorDealAdapter(val mContext: Context) :
    BaseQuickAdapter<DoctorDetailBean, BaseViewHolder>(R.layout.item_doctor_deal){

    private val mAdapter: DoctorHospitalAdapter by lazy {
        DoctorHospitalAdapter(mContext)
    }

    override fun convert(holder: BaseViewHolder, item: DoctorDetailBean) {
        // The single shared adapter holds only the hospitals of the most recently bound item.
        holder.getView<RecyclerView>(R.id.rcvHospital).adapter = mAdapter
        setNewDealData(item.hospital)
    }

    fun setNewDealData(list:List<HospitalBean>) {
        // The list is copied into a new mutable list because setNewInstance takes a MutableList.
        mAdapter.setNewInstance(list.toMutableList())
    }
}
