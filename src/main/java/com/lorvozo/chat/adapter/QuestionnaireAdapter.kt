/*
 * Binds each QuestionnaireBean to an item_questionnaire row with its title, its intro and a
 * formatted begin–end time range.
 */
package com.lorvozo.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.question.QuestionnaireBean
import com.misanix.common.util.DateUtils
import com.lorvozo.chat.R

/**
 * Description:消息-调查问卷adapter
 */
class QuestionnaireAdapter :
    BaseQuickAdapter<QuestionnaireBean, BaseViewHolder>(R.layout.item_questionnaire),
    LoadMoreModule {

    /**
     * beginDate and endDate come in seconds, so each is multiplied by 1000 before formatting; a
     * value of 2 becomes 2000 ms.
     */
    override fun convert(holder: BaseViewHolder, item: QuestionnaireBean) {
        //调查开始时间  datetime datetime 10位数
        val beginDate = DateUtils.milliseconds2String(
            item.beginDate * 1000,
            DateUtils.dateYearMsh3
        )

        val endDate = DateUtils
            .milliseconds2String(item.endDate * 1000, DateUtils.dateYearMsh3)

        // The time line shows the two formatted dates joined by a hyphen, begin first.
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvContent, item.intro)
            .setText(R.id.tvTime, "$beginDate-$endDate")
    }
}
