/*
 * Binds each complaint to a row showing type, creation time, content and a state badge, with
 * load-more paging; one literal state text colors the badge #FE7B73, and every other state colors
 * it #B2B2E4.
 */
package com.yn.medic.home.biz.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.ComplaintBean
import com.yn.medic.home.biz.R

class ComplaintAdapter : BaseQuickAdapter<ComplaintBean, BaseViewHolder>(R.layout.item_complaint),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ComplaintBean) {
        var bg = holder.getView<AppCompatTextView>(R.id.tvState).background
        // mutate gives this view its own drawable, so recoloring does not tint other rows that
        // share the background; the cast requires the background to be a GradientDrawable.
        bg = bg.mutate() as GradientDrawable
        bg.setColor(Color.parseColor(if (item.getStateFormat() == "待处理") "#FE7B73" else "#B2B2E4"))
        holder.setText(R.id.tvTitle, item.type)
            .setText(R.id.tvTime, item.createdAt)
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvState, item.getStateFormat())
    }
}
