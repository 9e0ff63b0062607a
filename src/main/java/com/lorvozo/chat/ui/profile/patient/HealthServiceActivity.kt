/*
 * Only routes onward: back finishes, the note entry opens PatientHealthNoteActivity and the
 * service entry opens PatientDietFileActivity. There is nothing to load, so initData does nothing.
 */
package com.lorvozo.chat.ui.profile.patient

import android.content.Intent
import android.os.Bundle
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.lorvozo.chat.databinding.ActivityHealthServiceBinding

/**
 * Health service: the health notes (blood pressure, sugar, uric acid) and the diet diary.
 */
class HealthServiceActivity : BaseVBindingActivity<ActivityHealthServiceBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ibBack.setOnClickListener { finish() }
        mBinding.llNote.setOnClickListener { startActivity(Intent(this, PatientHealthNoteActivity::class.java)) }
        mBinding.llService.setOnClickListener { startActivity(Intent(this, PatientDietFileActivity::class.java)) }
    }

    override fun initData() {}
}
