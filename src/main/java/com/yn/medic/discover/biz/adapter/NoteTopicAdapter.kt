/*
 * Lists topic tags with load-more support, starting with no data. Each row shows the title, and
 * the browse and quote counts after NumUtils.numberFilter.
 */
package com.yn.medic.discover.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.util.NumUtils
import com.yn.medic.discover.biz.R

/**
 * 话题Adapter
 */
class NoteTopicAdapter : BaseQuickAdapter<TopicTagBean, BaseViewHolder>(R.layout.item_note_topic, null),
    LoadMoreModule {

    /**
     * The three setText calls are chained because each returns the same holder.
     */
    override fun convert(holder: BaseViewHolder, item: TopicTagBean) {
        holder.setText(R.id.tvName, item.title)
            .setText(R.id.tvBrowse, NumUtils.numberFilter(item.browseCount))
            .setText(R.id.tvQuote, NumUtils.numberFilter(item.quoteCount))
    }
}
