/*
 * Shows one reservation term with its details, a month calendar marking the days that have slots,
 * a three-column grid of time slots for the chosen day, and one action button whose meaning
 * follows the term's status. A pull-to-refresh, started automatically, asks the presenter for the
 * term. That answer scrolls the calendar and requests the month's marked days, and that answer in
 * turn requests the slots for the selected or default day. Picking a day or turning the month
 * sends further presenter requests, which come back through the TermView callbacks. The current
 * term, the chosen slot and the slot count are shared by these callbacks and the layout-height
 * logic.
 */
package com.yn.medic.home.biz.reserve

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.ScanBean
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.reserve.ReserveTermBean
import com.misanix.common.bean.reserve.ReserveTermTimeBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.dp2px
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.visible
import com.misanix.common.util.DateUtils
import com.misanix.common.util.VClickUtils
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.widget.decoration.GridSpacingItemDecoration
import com.misanix.common.widget.scroll.FScrollGridLayoutManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.bean.ScanCodeManager
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.tuicallkit.utils.DisplayUtils
import cn.bertsir.zbar.QrConfig
import cn.bertsir.zbar.QrManager
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.adapter.ReserveTermTimeAdapter
import com.yn.medic.home.biz.databinding.ActivityReserveTermInfoBinding
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.presenter.ReserveTermInfoPresenter
import com.yn.medic.home.biz.reserve.event.ReserveEvent
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

class ReserveTermInfoActivity :
    BaseSupperActivity<ReserveTermInfoPresenter, ActivityReserveTermInfoBinding>(),
    ReserveContract.TermView {

    /**
     * Read from the launching intent, then replaced by every getReserveTermInfo result; most
     * readers check isInitialized first because the intent extra may be missing.
     */
    private lateinit var mReserveTermBean: ReserveTermBean
    /**
     * The slot picked by the user; its id is set to -1 whenever a new slot list arrives, and
     * toReserveFormResult treats -1 as no choice.
     */
    private lateinit var mReserveTermTimeBean: ReserveTermTimeBean
    /**
     * Default day of the term, passed to the presenter in the same place where
     * switchMonthMarkReserveDay passes milliseconds divided by 1000.
     */
    private var defaultCurrDate = 0L
    /**
     * Slot id from the term's defaultSlotsId, used to find the slot to show when the reservation
     * has passed review.
     */
    private var defaultSelectRangeTime = 0

    /**
     * Last expand state reported by the calendar layout; it picks the bottom padding in
     * setCalenderLayoutHeight.
     */
    private var isExpandCalendar = false
    /**
     * Size of the latest slot list; drives the row count for the calendar layout height.
     */
    private var totalCount = 0
    /**
     * Starts true so slot taps are ignored until setReserveStateColor copies the term's own flag.
     */
    private var disableReserveRangeTime = true
    private val mAdapter: ReserveTermTimeAdapter by lazy { ReserveTermTimeAdapter() }
    /**
     * Marked days keyed by Calendar.toString(), the form setSchemeDate takes; cleared and rebuilt
     * on each month result.
     */
    private val calendarMap = HashMap<String, Calendar>()
    /**
     * Compared with UserRole.VISITOR.name to gate the action button; re-read from storage when the
     * intent extra is read and after the profile screen returns.
     */
    private var userRole = UserRole.VISITOR.name

    override fun getBinding(): ActivityReserveTermInfoBinding =
        ActivityReserveTermInfoBinding.inflate(layoutInflater)

    override fun createPresenter(): ReserveTermInfoPresenter = ReserveTermInfoPresenter(this)

    override fun initViewEvents() {
        mBinding?.apply {
            ibBack.setOnClickListener { finish() }
            ivCalendarL.clickWithTrigger { calendarView.scrollToPre() }
            ivCalendarR.clickWithTrigger { calendarView.scrollToNext() }

            refreshLayout.apply {
                setEnableLoadMore(false)
                setOnRefreshListener { onReserveRefresh() }
            }
            rcvTime.apply {
                layoutManager = FScrollGridLayoutManager(mContext, 3)
                addItemDecoration(GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10f)))
                adapter = mAdapter
            }
            // When scrolling stops (state 0) exactly at the bottom, where scrollY equals the child
            // height minus the viewport height, the scroll view becomes focusable.
            scrollView.setOnScrollListener { v, scrollState ->
                if (scrollState != 0) return@setOnScrollListener
                if (v.scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    v.isFocusable = true
                }
            }
        }

        mBinding?.apply {
            calendarView.setOnCalendarSelectListener(mOnCalendarSelectListener)
            // A month change updates the header and requests the marked days of that month.
            calendarView.setOnMonthChangeListener { year, month -> switchMonthMarkReserveDay(year, month) }
            calendarLayout.setCalendarLayoutExpandShrinkListener(mCalendarLayoutExpandShrinkListener)

            btnReserve.clickWithTrigger { toReserveFormResult() }
            // Header shows the calendar's current year and month before any term data arrives.
            tvDate.text = String.format("%s年%s月", calendarView.curYear, calendarView.curMonth)
            tvRemark.setExpandOrContractClickListener({ }, true)
            tvIntroduce.setExpandOrContractClickListener({ }, true)
            // Starts the load chain through onReserveRefresh, which does nothing if the term has
            // not been read from the intent yet.
            refreshLayout.autoRefresh()
        }


        mAdapter.setOnItemClickListener { _, _, position -> selectReserveTimeForOrder(position) }
        // API 33 added the typed getParcelableExtra overload; older versions use the generic one.
        // Both read the same key, and the role is refreshed only when the extra is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("reserve_info_key", ReserveTermBean::class.java)?.let {
                mReserveTermBean = it
                userRole = SpMMKVUtils.getString("user_role")
            }
        } else {
            intent.getParcelableExtra<ReserveTermBean>("reserve_info_key")?.let {
                mReserveTermBean = it
                userRole = SpMMKVUtils.getString("user_role")
            }
        }
    }

    private fun onReserveRefresh() {
        if (!this::mReserveTermBean.isInitialized) return
        mPresenter?.asyncReserveTermInfo(mReserveTermBean)
    }

    /**
     * Replaces the term, fills the texts and the button, scrolls the calendar to the default day
     * split into year, month and day with the %tY, %tm and %td formats, then requests the marked
     * days around that day.
     */
    override fun getReserveTermInfo(item: ReserveTermBean) {
        mReserveTermBean = item
        defaultSelectRangeTime = item.defaultSlotsId
        mBinding?.apply {
            tvTittle.text = item.name

            tvRemark.setContent(item.remarks)
            // The remark block is hidden when the remarks are empty.
            llRemark.gone(item.remarks.isEmpty())
            tvIntroduce.setContent(item.intro)
            tvTime.text = String.format("%s-%s", item.startTime, item.endTime)
            setReserveStateColor(item)

            defaultCurrDate = item.defaultDay
            val year: Int = DateUtils.getMsgTimeSplit("%tY", defaultCurrDate)
            val month: Int = DateUtils.getMsgTimeSplit("%tm", defaultCurrDate)
            val day: Int = DateUtils.getMsgTimeSplit("%td", defaultCurrDate)
            calendarView.scrollToCalendar(year, month, day)
        }

        if (this::mReserveTermBean.isInitialized) {
            mPresenter?.asyncReserveTermDate(mReserveTermBean, defaultCurrDate)
        }
    }

    /**
     * Stops the refresh spinner first, so it ends even for an empty list. An empty list keeps the
     * earlier marks and loads no slots.
     */
    override fun getReserveTermMonth(date: List<Int>) {
        mBinding?.refreshLayout?.finishRefresh()
        if (date.isEmpty()) return

        calendarMap.clear()
        // getSchemeCalendar stores each day into calendarMap itself, so its return value is not
        // needed here.
        date.forEach { getSchemeCalendar(it.toLong(), ContextCompat.getColor(this, R.color.cB2B2E4)) }
        mBinding?.calendarView?.setSchemeDate(calendarMap)

        if (this::mReserveTermBean.isInitialized) {
            // Slots load for the calendar's selected day if there is one, otherwise for
            // defaultCurrDate.
            val selected = mBinding?.calendarView?.selectedCalendar
            if (selected != null) queryDateReserveTime(selected)
            else mPresenter?.asyncReserveTermTime(mReserveTermBean, defaultCurrDate)
        }
    }

    private fun queryDateReserveTime(calendar: Calendar) {
        if (!this::mReserveTermBean.isInitialized) return
        // timeInMillis divided by 1000 gives the whole-second value the presenter receives.
        mPresenter?.asyncReserveTermTime(mReserveTermBean, calendar.timeInMillis / 1000)
    }

    private fun switchMonthMarkReserveDay(year: Int, month: Int) {
        mBinding?.tvDate?.text = String.format("%s年%s月", year, month)
        if (!this::mReserveTermBean.isInitialized) return
        // For month 3 the string is "<year>-3-1", parsed with "yyyy-M-d" as the first day of that
        // month at midnight in the default time zone.
        val milliseconds = DateUtils.string2Milliseconds(
            date = "$year-$month-1",
            format = SimpleDateFormat("yyyy-M-d")
        )
        mPresenter?.asyncReserveTermDate(mReserveTermBean, milliseconds / 1000)
    }

    /**
     * Replaces the slot grid and recomputes the layout height. Because the list is new, any
     * earlier choice is voided through id -1.
     */
    override fun getReserveTermTimeResult(list: List<ReserveTermTimeBean>) {
        totalCount = list.size
        mAdapter.setDefaultPosition()
        mAdapter.setNewInstance(list.toMutableList())
        setCalenderLayoutHeight()

        if (this::mReserveTermTimeBean.isInitialized) mReserveTermTimeBean.id = -1
        // If reservation has started, the result text is cleared to the bare label. A
        // review-passed term then fills it with its default slot, so this order matters.
        if (mReserveTermBean.isReserveStarted) setReserveRangeTimeResult() // 预约已开启

        if (mReserveTermBean.isReserveReviewPassed) {
            // 预约已审核
            val defaultRangeTime = mAdapter.defaultRangeTime(defaultSelectRangeTime) ?: return
            setReserveRangeTimeResult(
                date = defaultRangeTime.date,
                start = defaultRangeTime.startTime,
                end = defaultRangeTime.endTime
            )
        }
    }


    private val mOnCalendarSelectListener = object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: Calendar?) {}
        // isClick is ignored, so any selection the view reports requests that day's slots.
        override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
            queryDateReserveTime(calendar)
        }
    }

    private val mCalendarLayoutExpandShrinkListener =
        CalendarLayout.CalendarLayoutExpandShrinkListener { isExpand ->
            isExpandCalendar = isExpand
            // Expanding or shrinking changes the bottom padding, so the height is recomputed each
            // time.
            setCalenderLayoutHeight()
        }

    private fun getSchemeCalendar(timestamp: Long, color: Int): Calendar {
        val calendar = Calendar()
        calendar.year = DateUtils.getMsgTimeSplit("%tY", timestamp)
        calendar.month = DateUtils.getMsgTimeSplit("%tm", timestamp)
        calendar.day = DateUtils.getMsgTimeSplit("%td", timestamp)
        calendar.schemeColor = color
        // The scheme text is the day number, and the color is the same for every marked day.
        calendar.scheme = calendar.day.toString()
        calendarMap[calendar.toString()] = calendar
        return calendar
    }

    override fun reserveCanceled() {
        ToastUtils.showShort("取消成功")
        // Posts ReserveEvent so other subscribers can reload before this screen closes.
        EventBus.getDefault().post(ReserveEvent())
        finish()
    }

    private fun selectReserveTimeForOrder(position: Int) {
        // Taps are ignored while the term disables slot choice, and slots with no remaining
        // capacity (surplus of 0 or less) are ignored too.
        if (disableReserveRangeTime) return
        val item = mAdapter.getItem(position)
        if (item.surplus > 0) {
            mReserveTermTimeBean = item
            mAdapter.selectReserveRangeTime(position)
            setReserveRangeTimeResult(
                date = item.date,
                start = item.startTime,
                end = item.endTime
            )
        }
    }

    override fun checkReserveFail(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun checkReserveSuccess() {
        val bundle = bundleOf()
        // The chosen slot, not the term, is passed on under the same "reserve_info_key" key.
        bundle.putParcelable("reserve_info_key", mReserveTermTimeBean)
        val intent = Intent(this@ReserveTermInfoActivity, ReserveFormActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun getReserveSignResult(item: ScanBean) {
        // On a "Success" result the local status becomes 5, listeners are told, and the button is
        // restyled from the new status.
        if (item.type == "Success") {
            mReserveTermBean.status = 5
            EventBus.getDefault().post(ReserveEvent())
            setReserveStateColor(mReserveTermBean)
        }

        fun toReserveInfoPage() {
            // Guards against opening the detail page twice on a fast double tap.
            if (VClickUtils.isFastDoubleClick()) return
            val bundle1 = bundleOf()
            bundle1.putInt("reserve_id_key", item.id.toInt())
            TUICore.startActivity("ReserveMineInfoActivity", bundle1)
        }

        val alertDialog = TUIKitDialog(this@ReserveTermInfoActivity).builder()
        alertDialog.setTitle(item.msg)
            .setCancelable(false)
            .setCancelOutside(false)

        // Only a successful sign-in gets the button that opens the reservation detail.
        if (item.type == "Success") alertDialog.setPositiveButton("去查看") { toReserveInfoPage() }

        alertDialog.setNegativeButton("确定") {
            alertDialog.dismiss()
        }
        // Showing is skipped while the activity is finishing.
        if (!isFinishing) alertDialog.show()
    }

    private fun toReserveFormResult() {
        // The checks run in priority order. Visitors always get the profile prompt, even before
        // the term is known. View-only terms do nothing. A term that can sign in today opens the
        // scanner, and a cancellable term is cancelled. Otherwise a chosen slot is required before
        // the presenter checks it.
        if (userRole == UserRole.VISITOR.name) return reserveVisitorAuthenticate()
        if (!this::mReserveTermBean.isInitialized) return
        if (mReserveTermBean.isOnlySeeReserveInfo) return
        if (mReserveTermBean.canReserveSignCurrDay) return toScanCodeReserveSign()
        if (mReserveTermBean.canReservedCancel) {
            mPresenter?.asyncReserveTermCancel(
                mReserveTermBean
            )
            return
        }
        if (!this::mReserveTermTimeBean.isInitialized || mReserveTermTimeBean.id == -1) {
            ToastUtils.showShort("请选择预约时间")
        } else {
            mPresenter?.checkReserveTime(
                mReserveTermBean,
                mReserveTermTimeBean
            )
        }
    }

    private fun setReserveRangeTimeResult(
        date: String = "",
        start: String = "",
        end: String = "",
    ) {
        // Any empty part shows only the label; all three defaults are empty, so a call with no
        // arguments clears the result.
        if (date.isEmpty() || start.isEmpty() || end.isEmpty()) {
            mBinding?.tvResult?.text = String.format("预约时间：%s", "")
        } else {
            mBinding?.tvResult?.text = String.format("预约时间：%s %s-%s", date, start, end)
        }
    }

    /**
     * Sets the button text from the term's status. The background is tinted only when it is a
     * GradientDrawable; Color.parseColor throws if the status color string is not a valid color.
     */
    private fun setReserveStateColor(item: ReserveTermBean) {
        mBinding?.apply {
            btnReserve.visible()
            btnReserve.text = item.getStatusFormatInfo()
            (btnReserve.background as? GradientDrawable)
                ?.setColor(Color.parseColor(item.getStatusColorInfo()))
        }
        // Copies the term's flag so slot taps follow its status.
        disableReserveRangeTime = item.disableReserveRangeTime
    }


    private fun toScanCodeReserveSign() {
        val qrConfig: QrConfig = QrConfig.Builder()
            .setScanLineStyle(1)
            .setDoubleEngine(true)
            .setScanType(1)
            .setScanViewType(1)
            .create()
        // The scan result goes through ScanCodeManager, and the value it hands back is sent to the
        // presenter's sign request.
        QrManager.getInstance().init(qrConfig).startScan(this, "医小信") { result ->
            ScanCodeManager.getInstance().scanCodeResultInfo(result) {
                mPresenter?.asyncReserveSign(it)
            }
        }
    }

    private fun reserveVisitorAuthenticate() {
        val alertDialog = TUIKitDialog(this).builder()
        alertDialog.setTitle("请完善基本信息后，使用该功能")
            .setCancelable(true)
            .setCancelOutside(true)
        alertDialog.setNegativeButton("取消") { alertDialog.dismiss() }
        alertDialog.setPositiveButton("去完善") {
            val bundle = Bundle()
            bundle.putString("patient_im_key", SpMMKVUtils.getString("chat_number"))
            TUICore.startActivityForResult(
                this@ReserveTermInfoActivity,
                "PatientBasicActivity",
                bundle
            ) {
                // After the profile screen returns, the role is read again so the next tap may
                // pass the visitor gate.
                userRole = SpMMKVUtils.getString("user_role")
            }
        }
        alertDialog.show()
    }


    /**
     * Rows are the slot count divided by 3, rounded up. With 7 slots, 7 % 3 = 1 gives 1 extra row
     * and 7 / 3 = 2, so 3 rows. The content height is rows times 30 raw pixels plus the calendar,
     * top block and result heights, which read as 0 before layout.
     */
    private fun setCalenderLayoutHeight() {
        mBinding?.apply {
            val layoutParams = calendarLayout.layoutParams
            val margin =
                if (totalCount % 3 > 0) 1 else 0         //按3列计算的行数
            val contentLine = totalCount / 3 + margin
            val userRoleHeight = llTop.height + tvResult.height
            val contentHeight = (contentLine * 30) + calendarView.height + userRoleHeight
            // Exactly 87 slots give twice 180dp, and 17 or fewer give 170dp. Otherwise it is 360dp
            // when expanded and 180dp when collapsed; with 20 slots, 7 rows add 210 pixels plus
            // 180dp collapsed.
            val bottomHeight = when {
                totalCount == 87 -> dp2px(180) * 2
                totalCount <= 17 -> dp2px(170)
                else ->
                    if (isExpandCalendar) dp2px(180) * 2
                    else dp2px(180)
            }
            calendarLayout.layoutParams = layoutParams.also { params ->
                params.height = contentHeight + bottomHeight
            }
        }
    }
}
