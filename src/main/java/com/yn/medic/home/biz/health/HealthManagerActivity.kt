/*
 * A two-tab screen that switches between a health-note fragment and a diet fragment in a view
 * pager, with one shared create button. The button sends its action to whichever fragment matches
 * selectTab. Both fragments report calendar selections to selectCalendarDate, which sets the
 * button's visibility from the chosen date. Switching tabs reads the new fragment's current
 * selection so the button follows that tab. initView must build the fragments before initData
 * gives them to the tab layout.
 */
package com.yn.medic.home.biz.health

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.haibin.calendarview.Calendar
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.yn.medic.home.biz.databinding.ActivityHealthManagerBinding

class HealthManagerActivity : BaseVBindingActivity<ActivityHealthManagerBinding>() {

    /**
     * The index matches titles and fragments: 0 is notes, 1 is diet.
     */
    private var selectTab = 0
    private var titles = arrayOf("健康随手记", "饮食档案")
    private lateinit var fragments: List<Fragment>
    private lateinit var mHealthNoteFileFragment: HealthNoteFileFragment
    private lateinit var mHealthDietFileFragment: HealthDietFileFragment

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ibBack.setOnClickListener { finish() }
        mBinding.ivCreate.clickWithTrigger {
            switchNoteCreate()
        }
        mHealthNoteFileFragment = HealthNoteFileFragment.newInstance().setOnSelectCalendar(object :
            CalendarSelectListener {
            override fun onSelectCalendar(calendar: Calendar) {
                selectCalendarDate(calendar)
            }
        })
        mHealthDietFileFragment = HealthDietFileFragment.newInstance().setOnSelectCalendar(object :
            CalendarSelectListener {
            override fun onSelectCalendar(calendar: Calendar) {
                selectCalendarDate(calendar)
            }
        })
        fragments = mutableListOf(mHealthNoteFileFragment, mHealthDietFileFragment)
    }

    /**
     * 按当前标签新建随手记或饮食记录
     */
    private fun switchNoteCreate() {
        // Any value other than 0 goes to the diet fragment.
        if (selectTab == 0) {
            mHealthNoteFileFragment.toCreateHealthNote()
        } else {
            mHealthDietFileFragment.toCreateDietNote()
        }
    }

    private fun tabSelectCalendar(position: Int) {
        selectTab = position
        mBinding.mViewPager.currentItem = position
        val curCalendar = if (position == 0) {
            mHealthNoteFileFragment.curSelectCalendar()
        } else {
            mHealthDietFileFragment.curSelectCalendar()
        }
        // curSelectCalendar returns null before the fragment's view exists; in that case the
        // button keeps its current state.
        if (curCalendar != null) {
            selectCalendarDate(curCalendar)
        }
    }

    private fun selectCalendarDate(calendar: Calendar) {
        // The flag is true only when the selected day's timestamp is later than now, for example
        // when a future day is chosen.
        mBinding.ivCreate.gone(calendar.timeInMillis > System.currentTimeMillis())
    }

    override fun initData() {
        // With swiping off, pages change only through tab taps, and each tap goes through
        // onTabSelect, which keeps selectTab in step with the visible page.
        mBinding.mViewPager.isUserInputEnabled = false
        mBinding.mTabLayout.setViewPager(mBinding.mViewPager, titles, this, fragments)
        mBinding.mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                tabSelectCalendar(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }
}
