// Stand-in for loper7 DateTimePicker (com.loper7.date_time_picker, not served by the registry): a row of
// wheels (year, month, day, hour, minute, second; setDisplayType picks which, by those indices 0-5)
// starting on the current time; setting the listener reports the shown time, each change the chosen time, in milliseconds.
package com.loper7.date_time_picker

import ando.widget.pickerview.adapter.NumericWheelAdapter
import ando.widget.wheelview.WheelView
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Calendar

class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    private val labels = arrayOf("年", "月", "日", "时", "分", "秒")
    private val wheels = List(6) { WheelView(context) }
    private val time: Calendar = Calendar.getInstance().apply { set(Calendar.MILLISECOND, 0) }
    private var listener: ((Long) -> Unit)? = null

    /** The chosen time, in milliseconds. */
    var millisecond: Long
        get() = time.timeInMillis
        set(value) {
            time.timeInMillis = value
            fill()
        }

    init {
        orientation = HORIZONTAL
        wheels.forEachIndexed { i, wheel ->
            wheel.setLabel(labels[i])
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            wheel.setOnItemSelectedListener { index -> onPicked(i, index) }
        }
        fill()
    }

    /** Shows only the given columns (0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second). */
    fun setDisplayType(types: IntArray?) {
        wheels.forEachIndexed { i, wheel -> wheel.visibility = if (types == null || i in types) VISIBLE else GONE }
    }

    fun setOnDateTimeChangedListener(callback: ((Long) -> Unit)?) {
        listener = callback
        callback?.invoke(millisecond)
    }

    private fun min(i: Int) = when (i) { 0 -> 1900; 2 -> 1; else -> 0 }

    private fun onPicked(column: Int, index: Int) {
        val value = min(column) + index
        if (column <= 1) {
            // Keep the day inside the new month.
            val day = time.get(Calendar.DAY_OF_MONTH)
            time.set(Calendar.DAY_OF_MONTH, 1)
            time.set(fields[column], value)
            time.set(Calendar.DAY_OF_MONTH, minOf(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)))
        } else {
            time.set(fields[column], value)
        }
        fill()
        listener?.invoke(millisecond)
    }

    private fun fill() {
        val max = intArrayOf(2100, 11, time.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59)
        wheels.forEachIndexed { i, wheel ->
            wheel.adapter = if (i == 1) NumericWheelAdapter(1, 12) else NumericWheelAdapter(min(i), max[i])
            wheel.currentItem = time.get(fields[i]) - min(i)
        }
    }
}
