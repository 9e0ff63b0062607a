/*
 * Shows complaints in three tabs bound to a ViewPager2, each page a ComplaintFragment created with
 * the index of its title.
 */
package com.yn.medic.home.biz.complaint

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.yn.medic.home.biz.complaint.fragment.ComplaintFragment
import com.yn.medic.home.biz.databinding.ActivityComplaintMineBinding

class ComplaintMineActivity : BaseVBindingActivity<ActivityComplaintMineBinding>() {
    private val titles = arrayOf("全部", "待处理", "已完成")

    private val fragments: MutableList<Fragment> = ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ibBack.setOnClickListener { finish() }
    }

    override fun initData() {
        // Index i (0, 1, 2) ties each fragment to the title at the same position.
        for (i in titles.indices) {
            fragments.add(ComplaintFragment.newInstance(i))
        }
        // Setting the limit to the page count, 3, keeps the other pages created while one is
        // shown.
        mBinding.mViewPager.offscreenPageLimit = titles.size
        mBinding.mTabLayout.setViewPager(
            mBinding.mViewPager,
            titles,
            this@ComplaintMineActivity,
            fragments
        )
    }
}
