/*
 * Shows a paged list of health notes for one date picked on a calendar, and lets the user add a
 * note. initView wires pull-to-refresh, the adapter's load-more module and the calendar callbacks.
 * initData sets the starting date and calls autoRefresh, which runs refreshData. Every page
 * request sends the shared pageIndex and createTime to the presenter. Results come back through
 * getHealthNote, which replaces the list on page 1 and appends on later pages. Picking a day
 * resets createTime and reloads from page 1.
 */
package com.yn.medic.home.biz.health

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.discover.note.HealthNoteBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.DateUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.yn.medic.home.biz.adapter.HealthNoteAdapter
import com.yn.medic.home.biz.databinding.FragmentHealthNoteFileBinding
import com.yn.medic.home.biz.mvp.contract.PatientHealthContract
import com.yn.medic.home.biz.mvp.presenter.PatientHNotePresenter
import com.yn.medic.home.biz.view.health.OnHealthNoteClickListener
import com.yn.medic.home.biz.view.health.UserCreateNoteDialog

class HealthNoteFileFragment : BaseSupperFragment<FragmentHealthNoteFileBinding>(),
    PatientHealthContract.HNoteView {

    companion object {
        fun newInstance(): HealthNoteFileFragment {
            return HealthNoteFileFragment()
        }
    }

    private val mAdapter by lazy { HealthNoteAdapter(mContext) }
    private val mPresenter by lazy { PatientHNotePresenter(this) }
    /**
     * Inflated once and set as the adapter's empty view, so it shows whenever the note list has no
     * rows.
     */
    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }

    /**
     * Page number for the next request; 1 tells getHealthNote to replace the list instead of
     * appending to it.
     */
    private var pageIndex = 1
    /**
     * Date filter sent with every page request and used to prefill the create dialog; a calendar
     * pick sets it to year-month-day without zero padding, for example 2024, 3, 5 gives
     * "2024-3-5".
     */
    private var createTime = ""

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The refresh layout only handles pull-to-refresh; paging goes through the adapter's
        // load-more module instead.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        mBinding.rcvHNote.adapter = mAdapter
        mAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreData() }
        mAdapter.setEmptyView(mViewEmpty.root)


        mBinding.calendarView.setOnCalendarSelectListener(mOnCalendarSelectListener)
        mBinding.calendarView.setOnWeekChangeListener(this::toCalendarWeek)
        mBinding.calendarView.setOnMonthChangeListener(this::toCalendarMonth)
        mBinding.calendarView.scrollToCurrent(true)
    }

    /**
     * Property initializers run at construction, before initView, so this listener already exists
     * when it is registered.
     */
    private val mOnCalendarSelectListener = object :
        CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: Calendar) {}

        override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
            toCalendarSelect(calendar)
        }
    }

    override fun initData() {
        createTime = DateUtils.getCurTimeString(DateUtils.dateYearMonth)
        mBinding.tvCalendar.text = DateUtils.getCurTimeString(DateUtils.dateYM)

        mBinding.refreshLayout.autoRefresh()
    }

    private fun toCalendarMonth(year: Int, month: Int) {
        mBinding.tvCalendar.text = "$year-$month"
    }

    private fun toCalendarWeek(list: List<Calendar>) {
        // The first day of the week gives the header, so a week that spans two months shows the
        // earlier month.
        if (list.isNotEmpty()) {
            mBinding.tvCalendar.text = "${list[0].year}-${list[0].month}"
        }
    }

    private fun refreshData() {
        pageIndex = 1
        // Load-more stays off while page 1 reloads, so a scroll cannot request page 2 meanwhile;
        // getHealthNote turns it back on from the returned count.
        mAdapter.loadMoreModule.isEnableLoadMore = false


        mPresenter.asyncHNoteDate(pageIndex, createTime)
    }

    private fun loadMoreData() {
        pageIndex++

        mPresenter.asyncHNoteDate(pageIndex, createTime)
    }

    private var mCalendarSelectListener: CalendarSelectListener? = null

    /**
     * Returns the fragment so the call can be chained after newInstance.
     */
    fun setOnSelectCalendar(listener: CalendarSelectListener): HealthNoteFileFragment {
        this.mCalendarSelectListener = listener
        return this
    }

    private fun toCalendarSelect(calendar: Calendar) {
        // The outside listener is told about the pick before the list reloads for that day.
        mCalendarSelectListener?.onSelectCalendar(calendar)

        createTime = "${calendar.year}-${calendar.month}-${calendar.day}"
        refreshData()

    }

    fun curSelectCalendar(): Calendar? {
        // Returns null before the view exists, so callers never touch an unbound mBinding.
        if (!isInitialized()) return null

        return mBinding.calendarView.selectedCalendar
    }


    fun toCreateHealthNote() {
        val dialog = UserCreateNoteDialog()
        dialog.setOnHealthNoteClickListener(object : OnHealthNoteClickListener {
            override fun onSubmitHealthNote(item: HealthNoteBean) {

                mPresenter.asyncCreateHNote(item)
            }
        })
        // The dialog opens with the date currently being filtered.
        dialog.createSelectTime(createTime)
        dialog.show(childFragmentManager, "UserCreateNoteDialog")
    }

    override fun getHealthNote(result: HealthNoteBean) {
        mBinding.refreshLayout.finishRefresh()

        // On page 1, load-more turns on only while fewer rows are shown than the total; for
        // example, 10 rows with a count of 25 enables it.
        if (pageIndex == 1) {
            mAdapter.setNewInstance(result.rows.toMutableList())
            mAdapter.loadMoreModule.isEnableLoadMore = (mAdapter.data.size < result.count)
        } else {
            if (result.rows.isNotEmpty()) {
                mAdapter.addData(result.rows)

            } else {
                // An empty later page ends paging; passing true hides the end-of-list footer.
                mAdapter.loadMoreModule.loadMoreEnd(true)
                mAdapter.loadMoreModule.isEnableLoadMore = false

            }
        }
        // Runs for every result so the adapter leaves its loading state.
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun createHealthNote(item: HealthNoteBean) {
        ToastUtils.showShort("添加成功")

        // The created note is appended to the current list without fetching it again.
        mAdapter.addData(item)
    }


}
