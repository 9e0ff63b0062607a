/*
 * Wraps the pickerview library's option and time picker builders in one fluent config object that
 * builds bottom dialog pickers with a custom title, cancel and submit layout. initOptionPicker or
 * initTimePicker must run first, because every setter calls its builder with a safe call and does
 * nothing while that builder is null. createOption or createTime then builds the view and stores
 * it in a field. The layout's cancel and submit handlers read that field when clicked, so they act
 * on the most recently built view. Setting the layout also applies the default line spacing and
 * visible count, so later setter calls override them.
 */
package com.misanix.common.util

import ando.widget.pickerview.builder.OptionsPickerBuilder
import ando.widget.pickerview.builder.TimePickerBuilder
import ando.widget.pickerview.listener.OnOptionsSelectListener
import ando.widget.pickerview.listener.OnTimeSelectListener
import ando.widget.pickerview.view.OptionsPickerView
import ando.widget.pickerview.view.TimePickerView
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.misanix.common.R
import java.util.Calendar

/**
 * Covers the unchecked cast of the built options view in createOption.
 */
@Suppress("UNCHECKED_CAST")
class PickerUtil {
    /**
     * One instance can hold one option picker and one time picker at the same time; they share
     * only the context and the spacing and visible-count defaults.
     */
    class PickerConfig(val context: Context) {
        private var mOptionBuilder: OptionsPickerBuilder? = null
        private var mTimerBuilder: TimePickerBuilder? = null
        /**
         * Assigned only by createOption; read lazily by the layout's cancel and submit handlers.
         */
        private var mOptionPickerView: OptionsPickerView<Any>? = null
        private var mTimePickerView: TimePickerView? = null

        /**
         * Default line-spacing multiplier, applied each time a layout is set.
         */
        private var mLanSpace: Float = 2.0f
        /**
         * Default number of visible rows, applied each time a layout is set.
         */
        private var mVisitCount: Int = 5

        /**
         * 初始化条目选择器
         * listener 选中回调
         * title 初始化默认布局的标题
         */
        fun initOptionPicker(listener: OnOptionsSelectListener, title: String = ""): PickerConfig {
            // Replaces any earlier builder, so settings made before a repeated init are lost.
            mOptionBuilder = OptionsPickerBuilder(context, listener)

            // Applies the default layout and the spacing and row defaults, so setters called after
            // init override them.
            setOptionLayoutRes(title)
            return this
        }

        /**
         * 设置条目单位
         * labels 每列条目单位
         */
        fun setOptionLabels(vararg labels: String): PickerConfig {
            // An empty vararg leaves the builder untouched; otherwise one to three labels fill the
            // columns from the left.
            if (labels.isEmpty()) return this
            // Up to three labels are read; missing columns get no label.
            mOptionBuilder?.setLabels(labels[0], labels.getOrNull(1), labels.getOrNull(2))
            return this
        }

        /**
         * 设置条目默认选中位置
         * index 默认选中下标
         */
        fun setOptionDefault(index: Int): PickerConfig {
            // Only the first column's position is set.
            mOptionBuilder?.setSelectOptions(index)
            return this
        }

        /**
         * 设置条目行间距
         * lineSpace 行间距倍数
         */
        fun setOptionLineSpacing(lineSpace: Float): PickerConfig {
            mOptionBuilder?.setLineSpacingMultiplier(lineSpace)
            return this
        }

        /**
         * 设置条目显示个数
         * visibleCount 每次屏幕展示个数
         */
        fun setOptionVisibleCount(visibleCount: Int): PickerConfig {
            mOptionBuilder?.setItemVisibleCount(visibleCount)
            return this
        }

        /**
         * 设置条目布局文件
         * title 自定义布局标题
         */
        fun setOptionLayoutRes(
            title: String = "",
            layoutRes: Int = R.layout.pickerview_custom_options
        ): PickerConfig {
            // Title, cancel and submit views are found by id in the inflated layout; any id the
            // layout lacks is skipped by the safe calls.
            mOptionBuilder?.setLayoutRes(layoutRes) { v ->
                v.apply {
                    findViewById<TextView>(R.id.tvTitle)?.text = title.ifEmpty { "" }
                    findViewById<TextView>(R.id.tvCancel)?.setOnClickListener { mOptionPickerView?.dismiss() }
                    findViewById<TextView>(R.id.tvSubmit)?.setOnClickListener {
                        // returnData runs before dismiss, so the selection is read while the view
                        // is still showing.
                        mOptionPickerView?.returnData()
                        mOptionPickerView?.dismiss()
                    }
                }
            }

            // These reset spacing and row count to the defaults, so custom values must be set
            // after this call.
            setOptionLineSpacing(mLanSpace)
            setOptionVisibleCount(mVisitCount)
            return this
        }

        /**
         * Returns null when initOptionPicker has not run.
         */
        fun createOption(): OptionsPickerView<Any>? {
            mOptionPickerView = mOptionBuilder?.build() as OptionsPickerView<Any>?
            return mOptionPickerView
        }

        /**
         * 初始化时间选择器
         * listener 选中回调
         * title 自定义布局标题
         */
        fun initTimePicker(listener: OnTimeSelectListener, title: String = ""): PickerConfig {
            // Replaces any earlier time builder, discarding its settings.
            mTimerBuilder = TimePickerBuilder(
                context,
                listener
            )

            setTimeLayoutRes(title)
            return this
        }

        /**
         * 设置时间布局文件
         * title 自定义布局标题
         */
        private fun setTimeLayoutRes(
            title: String = "",
            layoutRes: Int = R.layout.pickerview_custom_time
        ): PickerConfig {
            // Same wiring as the options layout, but the handlers act on the stored time picker
            // view.
            mTimerBuilder?.setLayoutRes(layoutRes) { v ->
                v.apply {
                    findViewById<TextView>(R.id.tvTitle)?.text = title.ifEmpty { "" }
                    findViewById<TextView>(R.id.tvCancel)?.setOnClickListener { mTimePickerView?.dismiss() }
                    findViewById<TextView>(R.id.tvSubmit)?.setOnClickListener {
                        mTimePickerView?.returnData()
                        mTimePickerView?.dismiss()
                    }
                }
            }

            // Resets spacing and rows to the defaults; initTimePicker calls this, so setters
            // called after init override them.
            setTimeLineSpacing(mLanSpace)
            setTimeVisibleCount(mVisitCount)
            return this
        }

        /**
         * 设置时间各列是否显示
         * types 各列是否显示
         */
        fun setTimeType(vararg types: Boolean): PickerConfig {
            // The flags are spread straight into the builder, one per column.
            mTimerBuilder?.setType(*types)
            return this
        }

        /**
         * 设置时间各列单位
         * labels 每列单位
         */
        fun setTimeLabels(vararg labels: String): PickerConfig {
            if (labels.isEmpty()) return this
            // Up to six labels are read in column order; missing columns get no label.
            mTimerBuilder?.setLabel(
                labels[0],
                labels.getOrNull(1),
                labels.getOrNull(2),
                labels.getOrNull(3),
                labels.getOrNull(4),
                labels.getOrNull(5)
            )
            return this
        }

        /**
         * 设置可选时间范围
         * startDate 开始时间
         * endDate 结束时间
         */
        fun setRangeDate(startDate: Calendar, endDate: Calendar): PickerConfig {
            // Limits the selectable dates to the range between the two calendars.
            mTimerBuilder?.setRangDate(startDate, endDate)
            return this
        }

        /**
         * 设置时间行间距
         * lineSpace 行间距倍数
         */
        fun setTimeLineSpacing(lineSpace: Float): PickerConfig {
            mTimerBuilder?.setLineSpacingMultiplier(lineSpace)
            return this
        }

        /**
         * 设置可见数目
         * visibleCount 每次屏幕展示个数
         */
        fun setTimeVisibleCount(visibleCount: Int): PickerConfig {
            mTimerBuilder?.setItemVisibleCount(visibleCount)
            return this
        }

        /**
         * Returns null when initTimePicker has not run; otherwise builds the view and restyles its
         * dialog.
         */
        fun createTime(): TimePickerView? {
            mTimePickerView = mTimerBuilder?.build()
            // The styling runs only when the built view exposes a dialog.
            mTimePickerView?.dialog?.apply {
                // Full width with wrapped height, anchored to the bottom, with the side margins
                // cleared.
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = 0
                mTimePickerView?.dialogContainerLayout?.layoutParams = layoutParams

                // Slide animation, bottom gravity and a 30% dim behind the dialog.
                window?.apply {
                    setWindowAnimations(R.style.picker_view_slide_anim)//添加动画
                    setGravity(Gravity.BOTTOM)
                    setDimAmount(0.3F)
                }
            }
            return mTimePickerView
        }
    }
}
