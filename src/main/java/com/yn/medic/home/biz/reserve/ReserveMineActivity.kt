/*
 * Hosts a tab bar with one ReserveFragment per title and switches pages when a tab is picked. It
 * also opens a search screen from the query bar with a fade transition. The fragments are created
 * in title order, so each fragment's index matches its tab position.
 */
package com.yn.medic.home.biz.reserve

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.misanix.common.util.VClickUtils
import com.yn.medic.home.biz.databinding.ActivityReserveTabBinding
import com.yn.medic.home.biz.reserve.fragment.ReserveFragment

class ReserveMineActivity : BaseVBindingActivity<ActivityReserveTabBinding>() {
    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles = mutableListOf("全部", "待审批", "已预约", "已签到", "已过期")
    private val mOnTabSelectListener: OnTabSelectListener = object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            mBinding.mViewPager.currentItem = position
        }

        override fun onTabReselect(position: Int) {

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            ibBack.setOnClickListener { finish() }
            llQuery.setOnClickListener { toReserveSearch(it) }
        }
    }

    override fun initData() {
        titles.forEachIndexed { index, _ ->
            fragments.add(ReserveFragment.newInstance(index))
        }

        mBinding.run {
            // The limit equals the number of tabs, so every page stays alive and switching tabs
            // does not recreate a fragment.
            mViewPager.offscreenPageLimit = titles.size
            mTabLayout.setViewPager(mViewPager, titles, this@ReserveMineActivity, fragments)
            mTabLayout.setOnTabSelectListener(mOnTabSelectListener)
        }
    }

    private fun toReserveSearch(view: View) {
        // Repeated quick taps on the same view are ignored, so a burst of taps opens only one
        // search screen.
        if (VClickUtils.isFastDoubleClick(view.id)) return

        val intent = Intent(this, ReserveSearchActivity::class.java)
        val bundle = ActivityOptionsCompat.makeCustomAnimation(
            this, android.R.anim.fade_in, android.R.anim.fade_out
        ).toBundle()
        // The search screen is started only when the animation options bundle is non-null.
        if (bundle != null) {
            startActivity(intent, bundle)
        }
    }
}
