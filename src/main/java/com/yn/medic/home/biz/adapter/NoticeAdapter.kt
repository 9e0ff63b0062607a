/*
 * Binds notice rows with title, creation time and content, for a list that can load more pages.
 */
package com.yn.medic.home.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.NoticeBean
import com.yn.medic.home.biz.R

class NoticeAdapter : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_notice),
    LoadMoreModule {
    /**
     * Registering tvNotice lets the adapter's child-click listener receive taps on that view in
     * each row.
     */
    init {
        addChildClickViewIds(R.id.tvNotice)
    }

    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvTime, item.createdAt)
            .setText(R.id.tvContent, item.content)
    }
}
