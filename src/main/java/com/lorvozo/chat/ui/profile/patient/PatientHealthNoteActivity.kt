/*
 * Shows a patient's health notes for one chosen date, loaded page by page through the presenter. A
 * calendar click sets createTime, and refreshData resets paging to page 1 and requests notes.
 * Pull-to-refresh and the adapter's load-more make the same presenter call with the current
 * pageIndex and createTime, so those two fields are the shared state. The getHealthNote callback
 * fills or extends the list and is the only place pageIndex moves forward. New notes are made in a
 * dialog seeded with the selected date, and once the presenter confirms, the note is appended
 * locally without a reload.
 */
package com.lorvozo.chat.ui.profile.patient

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.discover.note.HealthNoteBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.DateUtils
import com.misanix.common.util.VClickUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.lorvozo.chat.R
import com.yn.medic.home.biz.adapter.HealthNoteAdapter
import com.lorvozo.chat.databinding.ActivityPatientHealthNoteBinding
import com.yn.medic.home.biz.mvp.contract.PatientHealthContract
import com.yn.medic.home.biz.mvp.presenter.PatientHNotePresenter
import com.lorvozo.chat.view.dialog.note.OnHealthNoteClickListener
import com.lorvozo.chat.view.dialog.note.UserCreateNoteDialog

/**
 * 患者健康笔记
 */
class PatientHealthNoteActivity :
    BaseSupperActivity<PatientHNotePresenter, ActivityPatientHealthNoteBinding>(),
    PatientHealthContract.HNoteView {

    /**
     * Next page to request: refreshData resets it to 1 and getHealthNote increments it after each
     * response, so load-more always asks for the page after the last one received.
     */
    private var pageIndex = 1
    private var createTime: String = "" //选择的时间
    private val mAdapter: HealthNoteAdapter by lazy { HealthNoteAdapter(this) }
    private val mViewEmpty: ViewEmptyNoteBinding by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }

    override fun getBinding(): ActivityPatientHealthNoteBinding =
        ActivityPatientHealthNoteBinding.inflate(layoutInflater)

    override fun createPresenter(): PatientHNotePresenter = PatientHNotePresenter(this)

    override fun initViewEvents() {
        mBinding?.apply {
            ibBack.setOnClickListener { finish() }
            ivCreate.clickWithTrigger { toCreateHealthNote() }
            refreshLayout.apply {
                // Paging is handled by the adapter's load-more module, so the refresh layout only
                // does pull-to-refresh.
                setEnableLoadMore(false)
                setOnRefreshListener { refreshData() }
            }
            rcvHNote.adapter = mAdapter
        }
        mAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        // Uses pageIndex as already advanced by getHealthNote, together with the same createTime
        // as the first page.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter?.asyncHNoteDate(pageIndex, createTime)
        }
        mAdapter.setEmptyView(mViewEmpty.root)

        mBinding?.apply {
            calendarView.setOnCalendarSelectListener(mOnCalendarSelectListener)
            //日历的回滚事件
            calendarView.setOnWeekChangeListener { weekCurrent ->
                toCalendarWeek(weekCurrent)
            }

            calendarView.setOnMonthChangeListener { year, month ->
                toCalendarMonth(year, month)
            }
            calendarView.scrollToCurrent(true)
        }
        // Default date for loading before any calendar click; the header below shows only year and
        // month.
        createTime = DateUtils.getCurTimeString(DateUtils.getDateYearMonth())
        mBinding?.tvCalendar?.text = DateUtils.getCurTimeString(DateUtils.getDateYM())

        ImmersionBar.with(this).statusBarColor(R.color.cB2B2E4)
            .navigationBarColor(R.color.cF6F6F6).init()

        // Starting a refresh fires the refresh listener set above, which runs refreshData for page
        // 1.
        mBinding?.refreshLayout?.autoRefresh()
    }

    private val mOnCalendarSelectListener = object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
            toCalendarSelect(calendar)
        }

        override fun onCalendarOutOfRange(calendar: Calendar?) {

        }
    }

    private fun toCalendarMonth(year: Int, month: Int) {
        mBinding?.tvCalendar?.text = "$year-$month"
    }

    /**
     * The header takes the year and month of the week's first day, so a week spanning two months
     * shows the earlier month.
     */
    private fun toCalendarWeek(weekCurrent: MutableList<Calendar>) {
        if (weekCurrent.isNotEmpty()) {
            val year = weekCurrent[0].year
            val month = weekCurrent[0].month
            mBinding?.tvCalendar?.text = "$year-$month"
        }
    }


    /**
     * 点击日期
     */

    private fun toCalendarSelect(calendar: Calendar) {
        // Rapid repeated taps are dropped so one selection sends one request.
        if (VClickUtils.isFastDoubleClick()) {
            return
        }
        // Built without zero padding, e.g. year 2 digits aside, month 3 and day 7 give "-3-7"
        // rather than "-03-07".
        createTime = "${calendar.year}-${calendar.month}-${calendar.day}"
        refreshData()
    }


    private fun refreshData() {
        pageIndex = 1
        // Turns load-more back on in case getHealthNote switched it off after an empty later page.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mPresenter?.asyncHNoteDate(pageIndex, createTime)
    }


    /**
     * 健康笔记
     * 选择日期确定记录的是哪一天的
     */
    private fun toCreateHealthNote() {
        // The dialog submits through the presenter; the note only appears in the list when
        // createHealthNote is called back.
        val dialog = UserCreateNoteDialog(
            this,
            object : OnHealthNoteClickListener {
                override fun onSubmitHealthNote(item: HealthNoteBean) {
                    mPresenter!!.asyncCreateHNote(item)
                }
            })
        // Preselects the currently chosen date so the note is recorded for that day.
        dialog.createSelectTime(createTime)
        if (!dialog.isShowing) dialog.show()
    }


    override fun getHealthNote(result: HealthNoteBean) {
        // Stopped on every response, including load-more ones, so the refresh indicator never
        // stays spinning.
        mBinding?.refreshLayout?.finishRefresh()
        // Page 1 replaces the whole list; later pages append. An empty later page ends load-more
        // and turns it off until refreshData turns it back on for the next page 1 reload.
        if (pageIndex == 1) {
            mAdapter.setNewInstance(result.rows.toMutableList())
        } else {
            if (result.rows.isNotEmpty()) {
                mAdapter.addData(result.rows)
            } else {
                mAdapter.loadMoreModule.loadMoreEnd(true)
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
        // Advanced after every response, including page 1 and an empty later page.
        pageIndex++
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun createHealthNote(item: HealthNoteBean) {
        ToastUtils.showShort("添加成功")
        // Appends the created note to the end of the current list instead of reloading it.
        mAdapter.addData(item)
    }
}
