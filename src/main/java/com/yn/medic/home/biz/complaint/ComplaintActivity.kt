/*
 * Shows a two-tab complaint screen whose pages, a hospital complaint page and an anonymous one,
 * are built only when the launching intent carries a HospitalBean under "qr_code_key". Without it,
 * no pages are added and no tab or page listeners are registered. Tabs and ViewPager2 are bound
 * through setViewPager. Both tab taps and swipes replace the tip text with the entry of tips at
 * the selected position.
 */
package com.yn.medic.home.biz.complaint

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.misanix.common.bean.homebiz.HospitalBean
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.complaint.hospital.ComplaintAnonymousFragment
import com.yn.medic.home.biz.complaint.hospital.ComplaintHospitalFragment
import com.yn.medic.home.biz.databinding.ActivityComplaintBinding

/**
 * 描述：投诉
 */
class ComplaintActivity : BaseVBindingActivity<ActivityComplaintBinding>() {
    private val titles = arrayOf("投诉客服", "匿名投诉")

    /**
     * Both listeners index this array by page position, so it needs one entry per title. Entry 0
     * is shown before any page is selected.
     */
    private val tips = arrayOf(
        "您可通过投诉热线或扫码添加医小信投诉审核人员进行反馈， 我们将第一时间处理您的问题。",
        "您的反馈我们将尽快处理，我们将第一时间告知受理结果，请 提交完整的反馈描述。"
    )

    private val fragments: MutableList<Fragment> = ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ibBack.setOnClickListener { finish() }
        mBinding.tvTips.text = tips[0]
    }

    override fun initData() {
        // On API 33 and above the class-typed getParcelableExtra overload is used; older versions
        // fall back to the untyped one.
        val hospitalBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "qr_code_key",
                HospitalBean::class.java
            )
        } else {
            intent.getParcelableExtra("qr_code_key")
        }
        hospitalBean?.let {
            fragments.add(ComplaintHospitalFragment.newInstance(it))
            fragments.add(ComplaintAnonymousFragment.newInstance())
            // With two titles, a limit of 2 keeps the page that is not on screen created while the
            // other one is visible.
            mBinding.mViewPager.offscreenPageLimit = titles.size
            mBinding.mTabLayout.setViewPager(
                mBinding.mViewPager,
                titles,
                this@ComplaintActivity,
                fragments
            )
            // A tab tap sets the tip and moves the pager, which then fires onPageSelected with the
            // same position.
            mBinding.mTabLayout.setOnTabSelectListener(mOnTabSelectListener)
            mBinding.mViewPager.registerOnPageChangeCallback(mOnPageChangeCallback)
        }

        // Bar colors are applied whether or not a hospital was passed.
        ImmersionBar.with(this).navigationBarColor(R.color.cF6F6F6).statusBarColor(R.color.cB2B2E4)
            .init()
    }

    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mBinding.tvTips.text = tips[position]
        }
    }

    private val mOnTabSelectListener = object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            mBinding.tvTips.text = tips[position]
            mBinding.mViewPager.currentItem = position
        }

        override fun onTabReselect(position: Int) {}
    }
}
