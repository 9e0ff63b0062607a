/*
 * Binds ReserveTermBean entries into item_reserve_info rows and supports load-more paging. It
 * shows the title, intro and time range, and hides the time when status is 2. The tvReserve button
 * takes its text and background color from the bean. Clicks on that button reach the adapter's
 * child-click listener.
 */
package com.yn.medic.home.biz.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.reserve.ReserveTermBean
import com.yn.medic.home.biz.R

class ReserveTermAdapter : BaseQuickAdapter<ReserveTermBean, BaseViewHolder>(
    R.layout.item_reserve_info
), LoadMoreModule {

    init {
        // Without this registration, taps on tvReserve would not fire the child-click listener.
        addChildClickViewIds(R.id.tvReserve)
    }

    override fun convert(holder: BaseViewHolder, item: ReserveTermBean) {
        holder.setText(R.id.tvTitle, item.name)
            .setText(R.id.tvContent, item.intro)
            .setText(R.id.tvTime, String.format("%s-%s", item.startTime, item.endTime))
            .setGone(R.id.tvTime, item.status == 2)

        holder.getView<AppCompatTextView>(R.id.tvReserve).let { view ->
            (view.background.mutate() as GradientDrawable).setColor(Color.parseColor(item.getStatusColor()))
            view.text = item.getStatusFormat()
        }
    }
}
