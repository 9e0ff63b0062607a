/*
 * Shows a patient's record as three tabs (basic info, contract signing and health record), paged
 * by a view pager linked to a tab layout. Each page fragment is built from the patient_im_key
 * extra. A PatientEvent posted on the EventBus switches the visible tab, so the activity registers
 * in initView and unregisters in onDestroy.
 */
package com.lorvozo.chat.ui.profile.patient

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.lorvozo.chat.databinding.ActivityPatientFileBinding
import com.lorvozo.chat.event.PatientEvent
import com.lorvozo.chat.ui.profile.fragment.BasicInfoFragment
import com.lorvozo.chat.ui.profile.fragment.ContractFragment
import com.lorvozo.chat.ui.profile.fragment.HealthInfoFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PatientFileActivity : BaseVBindingActivity<ActivityPatientFileBinding>() {

    /**
     * Titles pair by index with fragments: 0 is basic info, 1 is contract signing, 2 the health record.
     */
    private var titles = arrayOf("基础信息" , "家医签约", "健康档案")

    private var fragments: MutableList<Fragment> = mutableListOf()



    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ibBack.setOnClickListener {
            finish()
        }

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

    }

    override fun initData() {


        // Without the extra the list stays empty while all three titles are still passed to the
        // tab layout.
        intent.getStringExtra("patient_im_key")?.let {
            fragments.add(BasicInfoFragment.newInstance(it))
            fragments.add(ContractFragment.newInstance(it))
            fragments.add(HealthInfoFragment.newInstance(it))
        }
        with(mBinding) {
            mTabLayout.setViewPager(mViewPager, titles, this@PatientFileActivity, fragments)
            mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Keeps the pager in step when the user taps a tab.
                    mViewPager.currentItem = position
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPatientEvent(event: PatientEvent) {
        // tabIndex must match one of the tabs.
        mBinding.mTabLayout.currentTab = event.tabIndex
    }



    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this)
    }

}
