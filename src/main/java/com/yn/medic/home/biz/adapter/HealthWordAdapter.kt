/*
 * Writes each string of the given list into tvName of an item_note_word cell, sharing its layout
 * with the diet record tags.
 */
package com.yn.medic.home.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yn.medic.home.biz.R

/**
 * 健康记录的数值标签（血压、血糖、尿酸）
 */
class HealthWordAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_note_word, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvName, item)
    }
}
