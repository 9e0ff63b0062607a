/*
 * Fills a schedule table whose rows show a day with its morning and afternoon times, using "-" for
 * an empty slot and alternating two background colors by row.
 */
package com.yn.medic.home.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.ExpertTimeBean
import com.yn.medic.home.biz.R

class ExpertTimeAdapter : BaseQuickAdapter<ExpertTimeBean, BaseViewHolder>(R.layout.item_time_execl) {

    /**
     * Indexed by position % 2, so even rows take the first color and odd rows the second.
     */
    private val colors = arrayOf(
        R.color.cFFFFFF,
        R.color.cF2F2F2,
    )

    override fun convert(holder: BaseViewHolder, item: ExpertTimeBean) {
        holder.setText(R.id.tvDate, item.officeDay)
            .setText(R.id.timeAM, item.officeAM.ifEmpty { "-" })
            .setText(R.id.timePM, item.officePM.ifEmpty { "-" })
            .setBackgroundResource(
                R.id.llContent,
                colors[holder.absoluteAdapterPosition % 2]
            )
    }
}
