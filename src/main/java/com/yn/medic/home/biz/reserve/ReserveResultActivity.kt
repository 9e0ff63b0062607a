/*
 * Result screen after a reservation. It sets its own title, and its done button opens
 * ReserveMineActivity and finishes this screen, so Back does not return to the result.
 */
package com.yn.medic.home.biz.reserve

import android.content.Intent
import android.os.Bundle
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.yn.medic.home.biz.databinding.ActivityReserveResultBinding

/**
 * 预约提交结果：完成后进入我的预约
 */
class ReserveResultActivity : BaseVBindingActivity<ActivityReserveResultBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text = "预约结果"
        mBinding.btnDone.setOnClickListener {
            startActivity(Intent(this, ReserveMineActivity::class.java))
            finish()
        }
    }

    override fun initData() {}
}
