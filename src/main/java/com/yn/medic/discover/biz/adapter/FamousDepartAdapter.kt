/*
 * Puts each department name of the given list into tvName of an item_famous_depart cell. The list
 * becomes the base adapter's data.
 */
package com.yn.medic.discover.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yn.medic.discover.biz.R

/**
 * Department chips on the famous doctor's intro tab.
 */
class FamousDepartAdapter(departs: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_famous_depart, departs) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvName, item)
    }
}
