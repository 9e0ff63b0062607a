/*
 * Shows a day's diet records in a pageable list, driven by a calendar, and lets the user add new
 * records. Selecting a date builds a date string, tells the host's listener, and reloads page one
 * through the presenter. The presenter answers in getDietsData, which replaces or appends rows
 * depending on pageIndex. Pull-to-refresh and the adapter's load-more call refreshData and
 * loadMoreData, which share pageIndex and queryTime. Diet options fetched in initData are kept in
 * optionDiet and handed to the creation dialog; its submissions go through the presenter and come
 * back in pushDietSuccess.
 */
package com.yn.medic.home.biz.health

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.diet.DietBean
import com.misanix.common.bean.diet.DietOptionBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.DateUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.yn.medic.home.biz.adapter.DietFileAdapter
import com.yn.medic.home.biz.databinding.FragmentDietFileBinding
import com.yn.medic.home.biz.mvp.contract.PatientDietContract
import com.yn.medic.home.biz.mvp.presenter.PatientDietPresenter
import com.yn.medic.home.biz.view.health.UserCreateDietDialog

class HealthDietFileFragment : BaseSupperFragment<FragmentDietFileBinding>(), PatientDietContract.View {

    companion object {
        fun newInstance(): HealthDietFileFragment {
            return HealthDietFileFragment()
        }
    }

    private val mAdapter: DietFileAdapter by lazy { DietFileAdapter(mContext) }
    /**
     * One-based page counter; the value 1 tells getDietsData to replace the list rather than
     * append to it.
     */
    private var pageIndex = 1
    /**
     * createTime is the default time given to the creation dialog, while queryTime is the date
     * filter for list requests; only a calendar selection sets both.
     */
    private var createTime = ""
    private var queryTime = ""
    private val mPresenter by lazy { PatientDietPresenter(this) }
    private val optionDiet = mutableListOf<DietOptionBean>()
    private val mViewEmpty: ViewEmptyNoteBinding by lazy {
        ViewEmptyNoteBinding.inflate(layoutInflater)
    }
    /**
     * Set by the host through setOnSelectCalendar; while it is null, selection still reloads the
     * list.
     */
    private var mCalendarSelectListener: CalendarSelectListener? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The refresh layout's own load-more is off, because paging runs through the adapter's
        // loadMoreModule.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener { refreshData() }
        mBinding.rcvDiet.setAdapter(mAdapter)
        mAdapter.setEmptyView(mViewEmpty.root)
        mAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreData() }
        mBinding.calendarView.setOnCalendarSelectListener(mOnCalendarSelectListener)
        // For a week, the header shows the first day's year and month, so a week that crosses two
        // months shows the earlier one.
        mBinding.calendarView.setOnWeekChangeListener { calendar: MutableList<Calendar> ->
            toCalendarWeek(
                calendar
            )
        }
        mBinding.calendarView.setOnMonthChangeListener { year: Int, month: Int ->
            toCalendarMonth(
                year,
                month
            )
        }
        mBinding.calendarView.scrollToCurrent(true)
        mBinding.calendarView.selectedCalendar
    }

    private fun toCalendarMonth(year: Int, month: Int) {
        mBinding.tvCalendar.text = "$year-$month"
    }

    private fun toCalendarWeek(calendar: MutableList<Calendar>) {
        if (calendar.isNotEmpty()) {
            mBinding.tvCalendar.text = "${calendar[0].year}-${calendar[0].month}"
        }
    }

    private val mOnCalendarSelectListener = object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: Calendar?) {

        }

        override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
            toCalendarSelect(calendar)
        }
    }

    private fun toCalendarSelect(calendar: Calendar) {
        mCalendarSelectListener?.onSelectCalendar(calendar)
        // Parts are not zero-padded: month 3 and day 5 give a string ending in "-3-5".
        createTime = "${calendar.year}-${calendar.month}-${calendar.day}"
        queryTime = createTime
        refreshData()
    }

    /**
     * 日历当前选中的日期，视图未初始化时返回 null
     */
    fun curSelectCalendar(): Calendar? {
        if (!isInitialized()) return null
        return mBinding.calendarView.selectedCalendar
    }

    fun toCreateDietNote() {
        val dialog = UserCreateDietDialog()
        dialog.setOnDietFileClickListener(object : UserCreateDietDialog.OnDietFileClickListener {
            override fun onSubmitDietFile(code: String, content: String, time: String) {
                mPresenter.asyncCreateDiet(code, content, time)
            }
        })
        dialog.show(childFragmentManager, "UserCreateDietDialog")
        // The options and the current createTime are passed to the dialog after it is shown.
        dialog.setDietOptions(optionDiet, createTime)
    }

    private fun refreshData() {
        pageIndex = 1
        // Load-more stays off until getDietsData compares the loaded rows with the total count.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mPresenter.asyncDietDate(pageIndex, queryTime)
    }

    private fun loadMoreData() {
        // Pre-increment, so the request asks for the next page and getDietsData appends the rows.
        ++pageIndex
        mPresenter.asyncDietDate(pageIndex, queryTime)
    }

    /**
     * Returns the fragment so it can be chained onto newInstance() by the host.
     */
    fun setOnSelectCalendar(listener: CalendarSelectListener): HealthDietFileFragment {
        mCalendarSelectListener = listener
        return this
    }

    override fun initData() {
        mPresenter.asyncOptions()
        createTime = DateUtils.getCurTimeString(DateUtils.dateYearMonth)
        mBinding.tvCalendar.text = DateUtils.getCurTimeString(DateUtils.dateYM)
        mBinding.refreshLayout.autoRefresh()
    }

    override fun getDietsData(result: DietBean) {
        mBinding.refreshLayout.finishRefresh()
        // Example: if count is 25 and the first page has 10 rows, 10 < 25 turns load-more on.
        if (pageIndex == 1) {
            mAdapter.setNewInstance(result.rows.toMutableList())
            mAdapter.loadMoreModule.isEnableLoadMore = mAdapter.data.size < result.count
        } else {
            if (result.rows.isNotEmpty()) {
                mAdapter.addData(result.rows)
            } else {
                // A later page with no rows ends paging until the next refresh turns it back on.
                mAdapter.loadMoreModule.loadMoreEnd(true)
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun pushDietSuccess(item: DietBean) {
        ToastUtils.showShort("添加成功")
        // The new record is appended to the shown list without fetching it again.
        mAdapter.addData(item)
    }

    override fun getDietOptions(result: List<DietOptionBean>) {
        // Options accumulate here and are used only when the creation dialog opens.
        optionDiet.addAll(result)
    }
}
