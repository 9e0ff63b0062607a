/*
 * Lists diet options by name; setOptionIndex stores a chosen index, with -1 meaning none, and
 * rebinds every row through notifyDataSetChanged.
 */
package com.yn.medic.home.biz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.diet.DietOptionBean
import com.yn.medic.home.biz.R

class DietOptionAdapter : BaseQuickAdapter<DietOptionBean, BaseViewHolder>(R.layout.item_diet_option) {
    private var optionPosition: Int = -1
    fun setOptionIndex(position: Int) {
        optionPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DietOptionBean) {
        holder.setText(R.id.tvName, item.name)
    }
}
