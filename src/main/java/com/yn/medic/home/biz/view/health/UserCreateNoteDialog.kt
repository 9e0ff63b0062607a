/*
 * Shows a bottom-anchored dialog for recording a health note: a measurement time, a blood pressure
 * pair, blood sugar and uric acid. The host calls createSelectTime with a dash-separated date
 * before the user picks a time, so the picker's time can follow the dotted date in tvTime. On
 * submit, the inputs are validated, copied into one reused HealthNoteBean and passed to the
 * registered listener, then the dialog closes. Focusing any numeric field hides the picker, and
 * tapping the time row shows it again.
 */
package com.yn.medic.home.biz.view.health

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
import com.misanix.common.bean.discover.note.HealthNoteBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.getScreenWidth
import com.misanix.common.core.ext.gone
import com.misanix.common.util.DateUtils
import com.misanix.common.util.VClickUtils
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.databinding.ViewCreateHealthNoteDialogBinding

class UserCreateNoteDialog : DialogFragment() {
    /**
     * Optional; if never set, submit still validates and dismisses but the note goes nowhere.
     */
    private var mListener: OnHealthNoteClickListener? = null
    private lateinit var mBinding: ViewCreateHealthNoteDialogBinding
    /**
     * Captured in onAttach because onStart needs a Context for the screen width and navigation bar
     * color.
     */
    private lateinit var mContext: Context
    /**
     * Raw date from createSelectTime, later stored as createdAt; stays empty if that method is
     * never called.
     */
    private var timeDate: String = ""
    private var selectInputTime: String = ""
    /**
     * One instance per dialog; every submit overwrites its fields and hands this same object to
     * the listener.
     */
    private val mNoteBean = HealthNoteBean()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogThemeHome)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialog_Animation)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = attributes
            layoutParams.width = mContext.getScreenWidth()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning attributes applies the changed width and height to the window.
            attributes = layoutParams
            navigationBarColor = ContextCompat.getColor(mContext, R.color.cFFFFFF)
        }
    }

    fun setOnHealthNoteClickListener(listener: OnHealthNoteClickListener) {
        this.mListener = listener
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ViewCreateHealthNoteDialogBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Outside taps and default cancelling are blocked, but the key listener below still
            // lets Back close the dialog through dismiss.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    this@UserCreateNoteDialog.dismiss()
                    true
                } else {
                    false
                }
            }
        }

        mBinding.apply {
            ivClose.clickWithTrigger { dismiss() }
            btnSubmit.setOnClickListener { onSubmitHealthNote(it) }
            tvTime.clickWithTrigger { showPickerTimeLayout() }
            // Each numeric field hides the time picker when it gains focus; losing focus leaves
            // the picker as it is.
            etBloodHigh.setOnFocusChangeListener { _, isFocusable ->
                if (isFocusable) {
                    picker.gone()
                }
            }
            etBloodLow.setOnFocusChangeListener { _, isFocusable ->
                if (isFocusable) {
                    picker.gone()
                }
            }
            etBloodSugar.setOnFocusChangeListener { _, isFocusable ->
                if (isFocusable) {
                    picker.gone()
                }
            }
            etUricacid.setOnFocusChangeListener { _, isFocusable ->
                if (isFocusable) {
                    picker.gone()
                }
            }
        }
    }

    private fun showPickerTimeLayout() {
        mBinding.apply {
            // hour and minute columns only
            picker.setDisplayType(
                intArrayOf(
                    3,
                    4
                )
            )
            // tvTime is updated only through this listener, so it shows the last value the picker
            // reported.
            picker.setOnDateTimeChangedListener {
                setSelectPickerTime()
            }
            picker.visibility = View.VISIBLE
        }
    }

    private fun setSelectPickerTime() {
        val millisecond = mBinding.picker.millisecond
        // Only the formatted time comes from the picker; the date part is selectInputTime, e.g.
        // prefix "12.34" gives "12.34 " followed by the time.
        val time = DateUtils.millisecondsString(millisecond, DateUtils.dateHm)
        mBinding.tvTime.text = String.format(
            "%s %s",
            selectInputTime,
            time
        )
    }

    private fun onSubmitHealthNote(v: View) {
        // Taps arriving too soon after the previous one are ignored, so one tap cannot submit
        // twice.
        if (VClickUtils.isFastDoubleClick(v.id)) {
            return
        }

        val inputBloodHigh = mBinding.etBloodHigh.text.toString().trim()
        val inputBloodLow = mBinding.etBloodLow.text.toString().trim()
        // If selectInputTime is empty, the text starts with a space that trim removes.
        val time = mBinding.tvTime.text.toString().trim()
        val inputBloodSugar = mBinding.etBloodSugar.text.toString().trim()
        val inputUricAcid = mBinding.etUricacid.text.toString().trim()

        // Checks run in order and each failure shows a toast and keeps the dialog open: a time is
        // required, at least one measurement must be filled, and blood pressure needs both values.
        if (time.isEmpty()) {
            ToastUtils.showShort("请选择测量时间")
            return
        }

        if (inputBloodHigh.isEmpty() && inputBloodLow.isEmpty()) {
            if (inputBloodSugar.isEmpty() && inputUricAcid.isEmpty()) {
                ToastUtils.showShort("血压、血糖、尿酸至少填写一项")
                return
            }
        } else {
            if (inputBloodHigh.isNotEmpty() && inputBloodLow.isEmpty()) {
                ToastUtils.showShort("请填写低压数值")
                return
            }
            if (inputBloodLow.isNotEmpty() && inputBloodHigh.isEmpty()) {
                ToastUtils.showShort("请填写高压数值")
                return
            }
            if (inputBloodHigh.isEmpty() && inputBloodLow.isEmpty()) {
                ToastUtils.showShort("请填写完整的血压数值")
                return
            }
        }

        mNoteBean.time = time
        // Blood pressure is stored only as a pair, e.g. 120 and 80 become one labelled string
        // holding both; otherwise it is empty.
        if (inputBloodHigh.isNotEmpty() && inputBloodLow.isNotEmpty()) {
            mNoteBean.bloodPressure = "高压${inputBloodHigh},低压${inputBloodLow}"
        } else {
            mNoteBean.bloodPressure = ""
        }
        mNoteBean.bloodSugar = inputBloodSugar
        mNoteBean.uricAcid = inputUricAcid
        // createdAt keeps the raw dash form, while time holds the dotted display text.
        mNoteBean.createdAt = timeDate
        mListener?.onSubmitHealthNote(mNoteBean)
        dismiss()
    }

    /**
     * Must run before a time is picked, since setSelectPickerTime reads selectInputTime; e.g.
     * "12-34" becomes "12.34".
     */
    fun createSelectTime(createTime: String) {
        timeDate = createTime
        selectInputTime = timeDate.replace("-", ".")
    }
}
