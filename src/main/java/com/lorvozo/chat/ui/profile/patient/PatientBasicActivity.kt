/*
 * Shows one patient's basic information by hosting a BasicInfoFragment built from the
 * patient_im_key intent extra.
 */
package com.lorvozo.chat.ui.profile.patient

import android.os.Bundle
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.lorvozo.chat.R
import com.lorvozo.chat.databinding.ActivityPatientBasicBinding
import com.lorvozo.chat.ui.profile.fragment.BasicInfoFragment

/**
 * 需要直接从上个页面拿到IM的key
 */
class PatientBasicActivity : BaseVBindingActivity<ActivityPatientBasicBinding>() {

    private lateinit var mBasicInfoFragment: BasicInfoFragment


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ibBack.setOnClickListener {
            finish()
        }

        // initData adds this lateinit fragment without a check, so it must be created here first.
        intent.getStringExtra("patient_im_key")?.let {
            mBasicInfoFragment = BasicInfoFragment.newInstance(it)
        }

    }

    override fun initData() {
        //真正填充数据交给Fragment处理
        val transaction = supportFragmentManager.beginTransaction()
        // Places the fragment into the flBasic container, which then loads the data.
        transaction.add(R.id.flBasic, mBasicInfoFragment, BasicInfoFragment.javaClass.simpleName)
        transaction.commit()
    }


}
