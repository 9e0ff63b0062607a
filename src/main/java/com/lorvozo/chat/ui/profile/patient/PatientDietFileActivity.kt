/*
 * Lists a patient's diet records for a chosen calendar day, with paging, and lets the user add new
 * records. initViewEvents wires the calendar, refresh layout and adapter, fetches diet options and
 * triggers an automatic refresh. Refreshing resets pageIndex to 1 and asks the presenter for that
 * page of queryTime. The presenter answers through getDietsData, which replaces or appends rows
 * and advances pageIndex for the next load-more. Picking a day updates both queryTime and
 * createTime. The create dialog receives the options gathered by getDietOptions and createTime,
 * and a successful add calls pushDietSuccess.
 */
package com.lorvozo.chat.ui.profile.patient

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.diet.DietBean
import com.misanix.common.bean.diet.DietOptionBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.DateUtils
import com.misanix.common.util.VClickUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.lorvozo.chat.R
import com.yn.medic.home.biz.adapter.DietFileAdapter
import com.lorvozo.chat.databinding.ActivityPatientDietFileBinding
import com.yn.medic.home.biz.mvp.contract.PatientDietContract
import com.yn.medic.home.biz.mvp.presenter.PatientDietPresenter
import com.lorvozo.chat.view.dialog.UserCreateDietDialog

class PatientDietFileActivity :
    BaseSupperActivity<PatientDietPresenter, ActivityPatientDietFileBinding>(),
    PatientDietContract.View {

    /**
     * Next page to request; refreshData sets it to 1 and getDietsData increments it after every
     * response.
     */
    private var pageIndex = 1

    /**
     * Default date handed to the create dialog. It starts as today in DateUtils.getDateYearMonth
     * format and later follows the selected day.
     */
    private var createTime = ""
    /**
     * Empty until a day is selected, so the first automatic refresh sends an empty query date.
     */
    private var queryTime = ""
    private val optionDiet: MutableList<DietOptionBean> = mutableListOf()
    private val mAdapter by lazy { DietFileAdapter(this) }
    private val mViewEmpty by lazy {
        ViewEmptyNoteBinding.inflate(
            layoutInflater
        )
    }

    override fun getBinding() = ActivityPatientDietFileBinding.inflate(layoutInflater)

    override fun createPresenter() = PatientDietPresenter(this)

    override fun initViewEvents() {
        mBinding?.apply {
            ibBack.setOnClickListener { finish() }
            ivCreate.clickWithTrigger { toCreateDietNote() }
            // Paging goes through the adapter's load-more module rather than the refresh layout.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { refreshData() }

            rcvDiet.adapter = mAdapter
        }
        mAdapter.apply {
            setEmptyView(mViewEmpty.root)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            // Sends the pageIndex that getDietsData already advanced past the last loaded page.
            loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener {
                mPresenter?.asyncDietDate(pageIndex, queryTime)
            })
        }
        mBinding?.apply {
            calendarView.setOnCalendarSelectListener(mOnCalendarSelectListener)//日历选中事件
            calendarView.setOnWeekChangeListener { list: List<Calendar> -> toCalendarWeek(list) }
            calendarView.setOnMonthChangeListener { year: Int, month: Int ->
                toCalendarMonth(
                    year,
                    month
                )
            }
            //设置默认定位到今天
            calendarView.scrollToCurrent(true)//自动滚动定位至今日
        }
        // Requested once here, but getDietOptions appends, so each further response would add
        // duplicate options.
        mPresenter?.asyncOptions()

        createTime = DateUtils.getCurTimeString(DateUtils.getDateYearMonth())
        mBinding?.tvCalendar?.text = DateUtils.getCurTimeString(DateUtils.getDateYM())
        //设置状态栏及导航栏颜色
        ImmersionBar.with(this)
            .statusBarColor(R.color.cB2B2E4)
            .navigationBarColor(R.color.cF6F6F6)
            .init()
        // Fires the refresh listener set above, which runs refreshData for page 1.
        mBinding?.refreshLayout?.autoRefresh()
    }

    /** 滑动月历控件 */
    private fun toCalendarMonth(year: Int, month: Int) {
        // Month is not zero-padded, so month 3 gives a label ending in "-3", not "-03".
        val time = "$year-$month"
        mBinding?.tvCalendar?.text = time
    }

    /** 滑动周历控件 */
    private fun toCalendarWeek(list: List<Calendar>) {
        if (list.isNotEmpty()) {
            // The label takes the first day of the week, so a week crossing two months shows the
            // earlier month.
            val time = "${list[0].year}-${list[0].month}"
            mBinding?.tvCalendar?.text = time
        }
    }

    /**日历选中事件*/
    private fun toCalendarSelect(calendar: Calendar) {
        // Rapid repeat selections are dropped, leaving queryTime at the earlier day.
        if (VClickUtils.isFastDoubleClick()) return
        val month = calendar.month
        val day = calendar.day
        val year = calendar.year

        // The query is unpadded, so month 3 and day 5 end in "-3-5", and it doubles as the default
        // create date.
        queryTime = "$year-$month-$day"
        createTime = queryTime
        refreshData()
    }

    private fun refreshData() {
        pageIndex = 1
        // Turns load-more back on after an empty page disabled it.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mPresenter?.asyncDietDate(pageIndex, queryTime)
    }

    private fun toCreateDietNote() {
        val mDialog = UserCreateDietDialog()
        mDialog.setOnDietFileClickListener(object : UserCreateDietDialog.OnDietFileClickListener {
            override fun onSubmitDietFile(code: String, content: String, time: String) {
                mPresenter!!.asyncCreateDiet(code, content, time)
            }
        })
        mDialog.show(supportFragmentManager, "UserCreateDietDialog")
        // The dialog gets the shared option list itself along with the current default date.
        mDialog.setDietOptions(optionDiet, createTime)
    }

    /** 日历选中事件 */
    private val mOnCalendarSelectListener = object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: Calendar?) {
        }

        override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
            toCalendarSelect(calendar)
        }
    }

    /**
     * Page 1 replaces the list, later pages append, and pageIndex advances even on an empty page.
     * For example, a refresh requests page 1 and the response sets it to 2. A load-more then
     * requests page 2, and non-empty rows set it to 3.
     */
    override fun getDietsData(result: DietBean) {
        mBinding?.refreshLayout?.finishRefresh()
        mAdapter.apply {
            if (pageIndex == 1) {
                setNewInstance(result.rows.toMutableList())
            } else {
                if (result.rows.isNotEmpty()) {
                    addData(result.rows)
                } else {
                    // An empty later page ends paging and disables load-more. refreshData turns
                    // it back on, and setEnableLoadMore(false) only affects the refresh
                    // layout.
                    loadMoreModule.loadMoreEnd(true)
                    loadMoreModule.isEnableLoadMore = false
                }
            }
            pageIndex++
        }
        // Clears the loading state after every response.
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun pushDietSuccess(item: DietBean) {
        ToastUtils.showShort("添加成功")
        // The new record is appended to the shown list without reloading from the presenter.
        mAdapter.addData(item)
    }

    override fun getDietOptions(result: List<DietOptionBean>) {
        optionDiet.addAll(result)
    }


}
