/*
 * Shows a list of ActiveOptBean filter options, each as a label with its own icon on the left, and
 * marks one selected row with an extra icon on the right. The selected index is kept in mPosition
 * and starts at 0, so the first row is marked before any choice is made. setOptionIndex changes it
 * and redraws every row, so both the old and new selection update.
 */
package com.yn.medic.discover.biz.adapter

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yn.medic.discover.biz.R
import com.lorvozo.chat.ui.profile.interactive.ActiveOptBean

class InteractiveFilterAdapter : BaseQuickAdapter<ActiveOptBean, BaseViewHolder>(R.layout.item_active_filter) {

    private var mPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: ActiveOptBean) {
        switchMessage(
            holder.getView(R.id.tvName), item.res, item.name, holder.absoluteAdapterPosition == mPosition
        )
    }

    private fun switchMessage(tv: AppCompatTextView, res: Int, name: String, isSelect: Boolean) {
        val leftDrawable = ContextCompat.getDrawable(tv.context, res)
        // setCompoundDrawables draws with whatever bounds a drawable already has, so bounds are
        // set from its minimum size here; with empty bounds the icon would not show.
        leftDrawable?.setBounds(
            0, 0, leftDrawable.minimumWidth, leftDrawable.minimumHeight
        )
        if (isSelect) {
            val rightDrawable = ContextCompat.getDrawable(tv.context, R.mipmap.ic_msg_right)
            rightDrawable?.setBounds(
                0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight
            )
            tv.setCompoundDrawables(leftDrawable, null, rightDrawable, null)
        } else {
            tv.setCompoundDrawables(leftDrawable, null, null, null)
        }
        tv.text = name
    }

    fun setOptionIndex(position: Int) {
        this.mPosition = position
        notifyDataSetChanged()
    }
}
