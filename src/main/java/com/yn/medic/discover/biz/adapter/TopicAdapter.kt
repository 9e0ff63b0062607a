/*
 * Binds each TopicTagBean to a ranked list row, numbering rows from their adapter position and
 * colouring the rank text from a fixed palette.
 */
package com.yn.medic.discover.biz.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.util.NumUtils
import com.yn.medic.discover.biz.R

/**
 * 话题标签列表适配器
 */
class TopicAdapter : BaseQuickAdapter<TopicTagBean, BaseViewHolder>(R.layout.item_discover_topic), LoadMoreModule {
    /**
     * Index 3 is shared by position 3 and every later row, so only the first three ranks get
     * distinct colours.
     */
    private val colorRes by lazy {
        return@lazy arrayOf(
            "#E85330", "#EE933B", "#F6CA40", "#999999"
        )
    }

    override fun convert(holder: BaseViewHolder, item: TopicTagBean) {
        // The rank is 1-based. Position 0 shows "1". Position 6 shows "7" and, being past 3, takes
        // colorRes[3].
        holder.setText(R.id.tvSort, "${holder.absoluteAdapterPosition + 1}")
            .setText(R.id.tvName, item.title)
            .setText(R.id.tvBrowse, NumUtils.numberFilter(item.browseCount))
            .setText(R.id.tvQuote, NumUtils.numberFilter(item.quoteCount))
            .setTextColor(
                R.id.tvSort,
                Color.parseColor(colorRes[if (holder.absoluteAdapterPosition < 4) holder.absoluteAdapterPosition else 3])
            )
    }

}
