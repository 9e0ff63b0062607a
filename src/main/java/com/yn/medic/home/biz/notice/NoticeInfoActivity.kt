/*
 * Displays one notice: initViewEvents wires the back button, reads the notice id from the intent
 * and asks the presenter to load it. The presenter answers through getNoticeInfo, whose HTML
 * string is rendered into the content view.
 */
package com.yn.medic.home.biz.notice

import android.text.Html
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.core.ext.fromN
import com.yn.medic.home.biz.databinding.ActivityNoticeInfoBinding
import com.yn.medic.home.biz.mvp.contract.NoticeContract
import com.yn.medic.home.biz.mvp.presenter.NoticeInfoPresenter

//通告详情界面
class NoticeInfoActivity : BaseSupperActivity<NoticeInfoPresenter, ActivityNoticeInfoBinding>(),
    NoticeContract.InfoView {

    override fun getBinding(): ActivityNoticeInfoBinding {
        return ActivityNoticeInfoBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): NoticeInfoPresenter {
        return NoticeInfoPresenter(this)
    }

    override fun initViewEvents() {
        mBinding?.ibBack?.setOnClickListener {
            finish()
        }
        // Without the "notice_id_key" extra the id defaults to 0 and is still requested.
        val id = intent.getIntExtra("notice_id_key", 0)
        mPresenter?.asyncNoticeInfo(id)
    }

    override fun getNoticeInfo(result: String) {
        // fromN() selects the fromHtml overload that takes a mode flag; otherwise the one-argument
        // form is used.
        mBinding?.tvContent?.text = if (fromN()) {
            Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(result)
        }
    }
}
