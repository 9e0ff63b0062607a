package com.lorvozo.chat.adapter

import android.widget.RadioButton
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.evaluation.EvaOptionBean
import com.lorvozo.chat.R

/**
 * The rated items of an evaluation form: each shows its question and its choices (startArr); the
 * chosen one is kept as the item's result.
 */
class EvaluationServiceAdapter : BaseQuickAdapter<EvaOptionBean, BaseViewHolder>(R.layout.item_evaluation_option) {

    override fun convert(holder: BaseViewHolder, item: EvaOptionBean) {
        holder.setText(R.id.tvOption, item.option)
        val group = holder.getView<RadioGroup>(R.id.rgResult)
        // The listener is removed first. Otherwise rebuilding a recycled row would write the new
        // checks into the previous item's result.
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        item.startArr.forEach { choice ->
            group.addView(RadioButton(context).apply {
                // Each button needs its own id so the group can track the checked one and
                // findViewById can find it.
                id = android.view.View.generateViewId()
                text = choice
                // Matched by text. A result that is not in startArr leaves nothing checked.
                isChecked = choice == item.result
            })
        }
        group.setOnCheckedChangeListener { g, checkedId ->
            g.findViewById<RadioButton>(checkedId)?.let { item.result = it.text.toString() }
        }
    }
}
