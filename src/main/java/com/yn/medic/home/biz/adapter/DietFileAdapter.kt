/*
 * Binds diet records with a title, the creation time in parentheses and a meal icon, fills a
 * nested flex-wrapped list with each record's describe entries, and supports load-more paging.
 */
package com.yn.medic.home.biz.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.misanix.common.bean.diet.DietBean
import com.yn.medic.home.biz.R

class DietFileAdapter(val mContext: Context) :
        BaseQuickAdapter<DietBean, BaseViewHolder>(R.layout.item_diet_file), LoadMoreModule {
    private val resIcon = arrayOf(
            R.mipmap.ic_morning_food,
            R.mipmap.ic_noon_food,
            R.mipmap.ic_night_food
    )

    override fun convert(holder: BaseViewHolder, item: DietBean) {
        holder.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvTime, "(" + item.createdAt + ")")
                .setImageResource(R.id.ivPhoto, resIcon[holder.absoluteAdapterPosition % 3])
        val rcvNoValue = holder.getView<RecyclerView>(R.id.rcvNote)
        // Each bind sets a new layout manager and a new adapter, and the adapter receives a new
        // mutable copy of describe.
        rcvNoValue.layoutManager = FlexboxLayoutManager(mContext)
        rcvNoValue.adapter = DietWordFileAdapter(item.describe.toMutableList())
    }
}
