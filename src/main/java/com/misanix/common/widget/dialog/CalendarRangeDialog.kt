/*
 * Shows a bottom-anchored dialog with two year/month/day wheel groups, one for a start date and
 * one for an end date, and reports the chosen range to a listener. Callers set the title and
 * listener through the chained setters before showing it. onViewCreated then builds every wheel
 * and seeds both groups with today's date. Turning a year or month wheel rebuilds the matching day
 * wheel with 28 to 31 entries. On submit, validateRangeDate turns wheel indexes back into dates,
 * rejects a start later than the end with a toast, and otherwise sends a "yyyy.MM.dd-yyyy.MM.dd"
 * string to the listener and closes.
 */
package com.misanix.common.widget.dialog

import ando.widget.pickerview.adapter.NumericWheelAdapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.R
import com.misanix.common.databinding.ViewCalendarRangeSelectBinding
import com.misanix.common.util.DateUtils

import java.text.DecimalFormat
import java.util.Calendar

class CalendarRangeDialog : DialogFragment() {

    /**
     * Assigned in onAttach and read in onStart for the navigation bar colour, so it is set before
     * any use.
     */
    private lateinit var mContext: Context
    private lateinit var mBinding: ViewCalendarRangeSelectBinding
    /**
     * Optional; when null, a valid submit still closes the dialog but reports nothing.
     */
    private var mOnItemDateTimeChangeListener: OnItemDateTimeChangeListener? = null

    // 开始时间
    private var startYear = 1900
    private var startMonth = 1
    private var startDay = 1
    private var startHour = 0
    private var startMinute = 0
    private var startSecond = 0

    // 结束时间
    private var endYear = 2100
    private var endMonth = 12
    private var endDay = 31
    private var endHour = 0
    private var endMinute = 0
    private var endSecond = 0

    private var currentYear = 0
    /**
     * Month numbers stored as strings: list_big holds the 31-day months and list_little the 30-day
     * months. A month in neither list, which here is only "2", falls through to the leap-year
     * check.
     */
    private var list_big = arrayListOf("1", "3", "5", "7", "8", "10", "12")
    private var list_little = arrayListOf("4", "6", "9", "11")
    /**
     * Copied into the title view once in onViewCreated, so setting it after the view exists does
     * not change the shown text.
     */
    private var dateTitle = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in a later callback.
        setStyle(STYLE_NO_TITLE, R.style.DialogCalenderTheme)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, so sizing and gravity are
        // applied here and not in onCreateView.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.run {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Writing the attributes back is what makes the WRAP_CONTENT width and height take
                // effect.
                attributes = this
            }
            // 底部 NavigationBar 修改颜色
            setNavigationBarColor(ContextCompat.getColor(mContext, R.color.cFFFFFF))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because DialogFragment places the returned root view itself.
        mBinding = ViewCalendarRangeSelectBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    /**
     * Returns this so it can be chained with setOnItemDateTimeChangeListener before the dialog is
     * shown.
     */
    fun setDateTitle(title: String): CalendarRangeDialog {
        dateTitle = title
        return this
    }

    fun setOnItemDateTimeChangeListener(listener: OnItemDateTimeChangeListener): CalendarRangeDialog {
        mOnItemDateTimeChangeListener = listener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.run {
            // With these settings, neither an outside touch nor the back key closes the dialog.
            // The key listener returns true for BACK to consume it, so only the cancel and submit
            // buttons dismiss.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }

        mBinding.tvTitle.text = dateTitle
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvSubmit.setOnClickListener {
            validateRangeDate()
        }

        // Calendar.MONTH is zero-based, so curMonth is already the month wheel index. For example,
        // March 5 gives MONTH 2, which is index 2 showing "3", and curDay - 1 is day index 4.
        val calendar = Calendar.getInstance()
        val curYear = calendar[Calendar.YEAR]
        val curMonth = calendar[Calendar.MONTH]
        val curDay = calendar[Calendar.DAY_OF_MONTH]
        val curHour = calendar[Calendar.HOUR_OF_DAY]
        val curMinute = calendar[Calendar.MINUTE]

        mBinding.year.run {
            setTextSize(17f)
            setItemsVisibleCount(7)
            setLineSpacingMultiplier(2f)
            setTextColorCenter(Color.parseColor("#B2B2E4"))
            adapter = NumericWheelAdapter(startYear, endYear)
            // The year is stored as an offset from startYear, so 2024 becomes index 124 and 1900
            // becomes index 0.
            currentItem = curYear - startYear
            // Rebuilds the day wheel whenever the year changes, because February's length depends
            // on the year. For example, 2024 gives 29 days, while 1900 is divisible by 100 but not
            // by 400 and gives 28.
            setOnItemSelectedListener { index ->
                val selectedYear = startYear + index
                // 判断大小月及是否闰年,用来确定"日"的数据
                mBinding.day.adapter =
                    if (list_big.contains((mBinding.month.currentItem + 1).toString())) {
                        NumericWheelAdapter(1, 31)
                    } else if (list_little.contains((mBinding.month.currentItem + 1).toString())) {
                        NumericWheelAdapter(1, 30)
                    } else {
                        // 闰年
                        if (((selectedYear % 4 == 0 && selectedYear % 100 != 0) || selectedYear % 400 == 0)) {
                            NumericWheelAdapter(1, 29)
                        } else {
                            NumericWheelAdapter(1, 28)
                        }
                    }
            }
        }
        mBinding.month.run {
            setTextSize(17f)
            setItemsVisibleCount(7)
            setLineSpacingMultiplier(2f)
            setTextColorCenter(Color.parseColor("#B2B2E4"))
            adapter = NumericWheelAdapter(1, 12)
            currentItem = curMonth
            // Index 0 is January, so monthNum is index + 1. The year for the February case is read
            // back from the year wheel's index plus startYear.
            setOnItemSelectedListener { index ->
                val monthNum = index + 1
                mBinding.day.adapter = if (list_big.contains(monthNum.toString())) {
                    NumericWheelAdapter(1, 31)
                } else if (list_little.contains(monthNum.toString())) {
                    NumericWheelAdapter(1, 30)
                } else {
                    // 闰年
                    if (((mBinding.year.currentItem + startYear) % 4 == 0
                                && (mBinding.year.currentItem + startYear) % 100 != 0)
                        || (mBinding.year.currentItem + startYear) % 400 == 0
                    ) {
                        NumericWheelAdapter(1, 29)
                    } else {
                        NumericWheelAdapter(1, 28)
                    }
                }
            }
        }
        mBinding.day.run {
            setTextSize(17f)
            setItemsVisibleCount(7)
            setLineSpacingMultiplier(2f)
            setTextColorCenter(Color.parseColor("#B2B2E4"))
            // Sizes the initial day list from today's month and year before selecting today's day,
            // so the selected index always falls inside the adapter's range.
            if (list_big.contains((curMonth + 1).toString())) {
                this.adapter = NumericWheelAdapter(1, 31)
            } else if (list_little.contains((curMonth + 1).toString())) {
                this.adapter = NumericWheelAdapter(1, 30)
            } else {
                // 闰年
                if (((curYear % 4 == 0 && curYear % 100 != 0) || curYear % 400 == 0)) {
                    this.adapter = NumericWheelAdapter(1, 29)
                } else {
                    this.adapter = NumericWheelAdapter(1, 28)
                }
            }
            currentItem = curDay - 1
        }

        // Mirrors the first group but drives the end date. Its year index is also offset by
        // startYear, since both year wheels share the same range.
        mBinding.year2.run {
            setTextSize(17f)
            setItemsVisibleCount(7)
            setLineSpacingMultiplier(2f)
            setTextColorCenter(Color.parseColor("#B2B2E4"))
            adapter = NumericWheelAdapter(startYear, endYear)
            currentItem = curYear - startYear
            setOnItemSelectedListener { index ->
                val selectedYear = startYear + index
                // 判断大小月及是否闰年,用来确定"日"的数据
                mBinding.day2.adapter =
                    if (list_big.contains((mBinding.month2.currentItem + 1).toString())) {
                        NumericWheelAdapter(1, 31)
                    } else if (list_little.contains((mBinding.month2.currentItem + 1).toString())) {
                        NumericWheelAdapter(1, 30)
                    } else {
                        // 闰年
                        if (((selectedYear % 4 == 0 && selectedYear % 100 != 0) || selectedYear % 400 == 0)) {
                            NumericWheelAdapter(1, 29)
                        } else {
                            NumericWheelAdapter(1, 28)
                        }
                    }
            }
        }
        mBinding.month2.run {
            setTextSize(17f)
            setItemsVisibleCount(7)
            setLineSpacingMultiplier(2f)
            setTextColorCenter(Color.parseColor("#B2B2E4"))
            adapter = NumericWheelAdapter(1, 12)
            currentItem = curMonth
            // Rebuilds only day2, so changing the end month never touches the start group's day
            // wheel.
            setOnItemSelectedListener { index ->
                val monthNum = index + 1
                mBinding.day2.adapter = if (list_big.contains(monthNum.toString())) {
                    NumericWheelAdapter(1, 31)
                } else if (list_little.contains(monthNum.toString())) {
                    NumericWheelAdapter(1, 30)
                } else {
                    // 闰年
                    if (((mBinding.year2.currentItem + startYear) % 4 == 0
                                && (mBinding.year2.currentItem + startYear) % 100 != 0)
                        || (mBinding.year2.currentItem + startYear) % 400 == 0
                    ) {
                        NumericWheelAdapter(1, 29)
                    } else {
                        NumericWheelAdapter(1, 28)
                    }
                }
            }
        }
        mBinding.day2.run {
            setTextSize(17f)
            setItemsVisibleCount(7)
            setLineSpacingMultiplier(2f)
            setTextColorCenter(Color.parseColor("#B2B2E4"))
            if (list_big.contains((curMonth + 1).toString())) {
                this.adapter = NumericWheelAdapter(1, 31)
            } else if (list_little.contains((curMonth + 1).toString())) {
                this.adapter = NumericWheelAdapter(1, 30)
            } else {
                // 闰年
                if (((curYear % 4 == 0 && curYear % 100 != 0) || curYear % 400 == 0)) {
                    this.adapter = NumericWheelAdapter(1, 29)
                } else {
                    this.adapter = NumericWheelAdapter(1, 28)
                }
            }
            currentItem = curDay - 1
        }
    }

    /**
     * Rebuilds "yyyy-MM-dd" strings from the wheel indexes, with DecimalFormat("00") padding month
     * and day. For example, year index 124, month index 0 and day index 8 give "2024-01-09". The
     * two dates are then compared by their millisecond values.
     */
    private fun validateRangeDate() {
        val df = DecimalFormat("00")
        val startDate =
            "${mBinding.year.currentItem + startYear}-${df.format(mBinding.month.currentItem + 1)}-${
                df.format(
                    mBinding.day.currentItem + 1
                )
            }"
        val endDate =
            "${mBinding.year2.currentItem + startYear}-${df.format(mBinding.month2.currentItem + 1)}-${
                df.format(
                    mBinding.day2.currentItem + 1
                )
            }"

        // Only a strictly later start is rejected, so an equal start and end, which is a one-day
        // range, passes.
        if (DateUtils.string2Date(startDate).time > DateUtils.string2Date(endDate).time) {
            ToastUtils.showShort("开始日期不能大于结束日期")
            return
        }
        // The listener receives dot-separated dates joined by a hyphen, for example
        // "2024.01.09-2024.02.01", rebuilt from the same wheel indexes as the check.
        mOnItemDateTimeChangeListener?.onDateTimeChange("${mBinding.year.currentItem + startYear}.${df.format(mBinding.month.currentItem + 1)}.${
            df.format(
                mBinding.day.currentItem + 1
            )
        }-${mBinding.year2.currentItem + startYear}.${df.format(mBinding.month2.currentItem + 1)}.${
            df.format(
                mBinding.day2.currentItem + 1
            )
        }")
        // Reached only after a valid range; on a rejected range, the dialog stays open for
        // correction.
        dismiss()
    }

    /**
     * Callback that receives the formatted range string produced in validateRangeDate.
     */
    interface OnItemDateTimeChangeListener {
        fun onDateTimeChange(rangeDate: String)
    }
}
