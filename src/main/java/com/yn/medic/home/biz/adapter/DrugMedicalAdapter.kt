/*
 * Binds drug rows for a load-more list, showing the drug name with its specification and up to two
 * colored tag labels. convert picks how many labels to show from the label count and tints each
 * label's rounded background from the label's color string. It also wires each shown label so that
 * lifting a finger on it clicks the whole row. The divider under a row is hidden only at the last
 * position in data.
 */
package com.yn.medic.home.biz.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.homebiz.DrugBean
import com.yn.medic.home.biz.R

class DrugMedicalAdapter : BaseQuickAdapter<DrugBean, BaseViewHolder>(R.layout.item_drug),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DrugBean) {
        // With an empty label list both label views are hidden.
        if (item.label.isNotEmpty()) {
            // Only lists of one or two labels show tags; three or more labels hide both views, the
            // same as an empty list.
            when (item.label.size) {
                1 -> {
                    val textView = holder.getView<AppCompatTextView>(R.id.tvCoordinate)
                    // Backgrounds inflated from one drawable resource share state, so mutate lets
                    // setColor tint this view alone instead of every row using that drawable.
                    textView.background.mutate()
                    // An empty color falls back to a fixed default; a non-empty string goes to
                    // Color.parseColor, which throws IllegalArgumentException for a string it
                    // cannot parse.
                    if (!TextUtils.isEmpty(item.label[0].color)) {
                        (textView.background as GradientDrawable).setColor(
                            Color.parseColor(
                                item.label[0].color
                            )
                        )
                    } else {
                        (textView.background as GradientDrawable).setColor(
                            Color.parseColor("#B2B2E4")
                        )
                    }
                    setLabelColor(holder, textView)
                    // tvInsurance is hidden explicitly because a recycled view may still show it
                    // from an earlier two-label row.
                    holder.setGone(R.id.tvCoordinate, false)
                        .setGone(R.id.tvInsurance, true)
                        .setText(R.id.tvCoordinate, item.label[0].name)

                }
                2 -> {
                    val textView = holder.getView<AppCompatTextView>(R.id.tvCoordinate)
                    textView.background.mutate()
                    if (!TextUtils.isEmpty(item.label[0].color)) {
                        (textView.background as GradientDrawable).setColor(
                            Color.parseColor(
                                item.label[0].color
                            )
                        )
                    } else {
                        (textView.background as GradientDrawable).setColor(
                            Color.parseColor("#B2B2E4")
                        )
                    }
                    setLabelColor(holder, textView)
                    // The second label follows the same tint and fallback rules, applied to
                    // tvInsurance.
                    val insuranceTextView = holder.getView<AppCompatTextView>(R.id.tvInsurance)
                    insuranceTextView.background.mutate()
                    if (!TextUtils.isEmpty(item.label[1].color)) {
                        (insuranceTextView.background as GradientDrawable).setColor(
                            Color.parseColor(
                                item.label[1].color
                            )
                        )
                    } else {
                        (insuranceTextView.background as GradientDrawable).setColor(
                            Color.parseColor("#B2B2E4")
                        )
                    }
                    setLabelColor(holder, insuranceTextView)
                    holder.setGone(R.id.tvCoordinate, false)
                        .setGone(R.id.tvInsurance, false)
                        .setText(R.id.tvCoordinate, item.label[0].name)
                        .setText(R.id.tvInsurance, item.label[1].name)

                }
                else -> holder.setGone(R.id.tvCoordinate, true).setGone(R.id.tvInsurance, true)
            }
        } else {
            holder.setGone(R.id.tvCoordinate, true).setGone(R.id.tvInsurance, true)
        }
        // With name "A" and specifications "10mg" the title reads "A(10mg)", while an empty
        // specification leaves just "A". Comparing absoluteAdapterPosition with data.size - 1
        // hides the divider only on the last row, for example row 4 of 5.
        holder.setText(
            R.id.tvName,
            if (item.specifications.isEmpty()) item.name else "${item.name}(${item.specifications})"
        ).setGone(R.id.line, holder.absoluteAdapterPosition == data.size - 1)
    }

    /**
     * 因为items的点击事件无效。做一层透传
     */
    private fun setLabelColor(holder: BaseViewHolder, view: View) {
        // Forwards ACTION_UP on a label to the row's performClick. Returning false leaves the
        // event to the label's own touch handling rather than consuming it here.
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                holder.itemView.performClick()
            }
            false
        }
    }
}
