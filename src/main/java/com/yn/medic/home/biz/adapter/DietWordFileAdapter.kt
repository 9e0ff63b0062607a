/*
 * Puts each string of the given list into tvName of an item_note_word cell, the same layout the
 * health record tags use.
 */
package com.yn.medic.home.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yn.medic.home.biz.R

/**
 * 饮食记录的内容标签
 */
class DietWordFileAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_note_word, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvName, item)
    }
}
