/*
 * Binds note rows, each showing a time title above its recorded words laid out in a wrapping
 * flexbox.
 */
package com.yn.medic.home.biz.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.misanix.common.bean.discover.note.HealthNoteBean
import com.yn.medic.home.biz.R

class HealthNoteAdapter(val mContext: Context) :
    BaseQuickAdapter<HealthNoteBean, BaseViewHolder>(R.layout.item_health_note),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HealthNoteBean) {
        // Each bind gives the inner list a new FlexboxLayoutManager and a new HealthWordAdapter
        // over a mutable copy of item.record, so a recycled row never keeps an earlier item's
        // words.
        val rcvNote = holder.getView<RecyclerView>(R.id.rcvNote)
        rcvNote.layoutManager = FlexboxLayoutManager(mContext)

        val wordAdapter = HealthWordAdapter(item.record.toMutableList())
        rcvNote.adapter = wordAdapter

        holder.setText(R.id.tvTitle,item.time)
    }

}
