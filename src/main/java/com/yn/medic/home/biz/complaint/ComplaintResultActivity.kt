/*
 * Result screen after a complaint is sent. The home button only closes it, while the other button
 * opens ComplaintMineActivity and then closes this screen, so Back from the complaint list skips
 * the result.
 */
package com.yn.medic.home.biz.complaint

import android.content.Intent
import android.os.Bundle
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.yn.medic.home.biz.databinding.ActivityComplaintResultBinding

/**
 * 投诉提交结果：返回首页，或查看我的投诉
 */
class ComplaintResultActivity : BaseVBindingActivity<ActivityComplaintResultBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnHome.setOnClickListener { finish() }
        mBinding.btnSubmit.setOnClickListener {
            startActivity(Intent(this, ComplaintMineActivity::class.java))
            finish()
        }
    }

    /**
     * Nothing is loaded, because the screen has no data of its own.
     */
    override fun initData() {}
}
