/*
 * Binds each ReserveOrderBean to an item_reserve_search row and supports paging through
 * LoadMoreModule.
 */
package com.yn.medic.home.biz.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.reserve.ReserveOrderBean
import com.yn.medic.home.biz.R

/**
 * 我的预约列表项：项目、状态、预约时间
 */
class ReserveSearchAdapter :
    BaseQuickAdapter<ReserveOrderBean, BaseViewHolder>(R.layout.item_reserve_search), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ReserveOrderBean) {
        // statusColor goes through Color.parseColor, which throws IllegalArgumentException for a
        // string that is not a colour. The bean must therefore carry a value such as #RRGGBB.
        holder.setText(R.id.tvContent, item.title)
            .setText(R.id.tvStatus, item.statusFormat)
            .setTextColor(R.id.tvStatus, Color.parseColor(item.statusColor))
            .setText(R.id.tvTime, item.date)
    }
}
