/*
 * A bottom-sheet dialog that collects a measurement time and blood pressure, blood sugar and uric
 * acid readings, then passes them to the listener as a HealthNoteBean. The host calls
 * createSelectTime to supply a date string. That date becomes the createdAt value and the prefix
 * shown before the picked hour and minute. Tapping the time label reveals the picker, and focusing
 * any reading field hides it again. Submit checks the inputs, fills one reused bean and dismisses.
 * Every dismissal runs resetContent, which clears the time, blood sugar and uric acid fields.
 */
package com.lorvozo.chat.view.dialog.note

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misanix.common.bean.discover.note.HealthNoteBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.misanix.common.util.DateUtils
import com.lorvozo.chat.R
import com.lorvozo.chat.databinding.ViewCreateHealthNoteDialogBinding

class UserCreateNoteDialog(private val mContext: Context, private val mListener: OnHealthNoteClickListener?) :
    BottomSheetDialog(mContext, R.style.HealthBottomSheetDialogTheme) {
    /**
     * Raw date from createSelectTime, copied into createdAt on submit; empty until that call.
     */
    private var timeDate: String = ""
    /**
     * The same date with dashes replaced by dots, used as the time label's prefix.
     */
    private var selectInputTime: String = ""
    /**
     * A single instance reused across submissions, so every field is overwritten on each submit.
     */
    private var mNoteBean: HealthNoteBean = HealthNoteBean()
    private var mBinding: ViewCreateHealthNoteDialogBinding? = null

    init {
        mBinding = ViewCreateHealthNoteDialogBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding!!.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding?.apply {
            ivClose.clickWithTrigger {
                dismiss()
            }
            btnSubmit.clickWithTrigger {
                onSubmitHealthNote()
            }
            tvTime.clickWithTrigger {
                showPickerTimeLayout()
            }
            etBloodHigh.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    picker.gone()
                }
            }
            etBloodLow.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    picker.gone()
                }
            }
            etBloodSugar.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    picker.gone()
                }
            }

            etUricacid.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    picker.gone()
                }
            }
        }
        // Cancel and outside taps are off, so the dialog closes only via the close icon, the back
        // key or submit.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        // Back is consumed and routed to dismiss, so the dismiss listener still clears the fields.
        this.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener true
            }
            false
        }
        this.setOnDismissListener {
            resetContent()
        }
    }

    private fun resetContent() {
        mBinding?.apply {
            tvTime.text = ""
            etBloodSugar.text?.clear()
            etUricacid.text?.clear()
        }
    }

    /**
     * 弹出时间选择器
     */
    private fun showPickerTimeLayout() {
        mBinding?.picker?.apply {
            // hour and minute columns only
            setDisplayType(
                intArrayOf(
                    3, 4
                )
            )
            // Each picker change rewrites the time label at once, so the label stays empty until
            // the picker is moved.
            setOnDateTimeChangedListener {
                setSelectPickerTime()
            }
            visibility = View.VISIBLE
        }
    }

    //设置选择后的结果
    private fun setSelectPickerTime() {
        mBinding?.let {
            // The label is the dotted date, a space, then the picker's millisecond value formatted
            // with DateUtils.dateHm.
            it.tvTime.setText(selectInputTime + " " + DateUtils.millisecondsString(it.picker.millisecond, DateUtils.dateHm))
        }
    }

    /**
     * 提交健康笔记
     */
    private fun onSubmitHealthNote() {
        // Readings stay trimmed strings; nothing here parses them as numbers or checks ranges.
        val bloodPressureHigh = mBinding?.etBloodHigh?.text.toString().trim()
        val bloodPressureLow = mBinding?.etBloodLow?.text.toString().trim()
        val bloodTime = mBinding?.tvTime?.text.toString().trim()
        val bloodSugar = mBinding?.etBloodSugar?.text.toString().trim()
        val bloodPurine = mBinding?.etUricacid?.text.toString().trim()
        // The time label is the only field required on its own.
        if (bloodTime.isEmpty()) {
            ToastUtils.showShort("请选择测量时间")
            return
        }
        // With no pressure given, sugar or uric acid must be; with one pressure given, the other
        // must be too.
        if (bloodPressureHigh.isEmpty() && bloodPressureLow.isEmpty()) {
            if (bloodSugar.isEmpty() && bloodPurine.isEmpty()) {
                ToastUtils.showShort("血压、血糖、尿酸至少填写一项")
                return
            }
        } else {
            if (bloodPressureHigh.isNotEmpty() && bloodPressureLow.isEmpty()) {
                ToastUtils.showShort("请填写低压数值")
                return
            }
            if (bloodPressureLow.isNotEmpty() && bloodPressureHigh.isEmpty()) {
                ToastUtils.showShort("请填写高压数值")
                return
            }
            if (bloodPressureHigh.isEmpty() && bloodPressureLow.isEmpty()) {
                ToastUtils.showShort("请填写完整的血压数值")
                return
            }
        }

        mNoteBean.time = bloodTime
        // An empty string replaces any pressure left in the reused bean by an earlier submit.
        if (bloodPressureHigh.isNotEmpty() && bloodPressureLow.isNotEmpty()) {
            mNoteBean.bloodPressure = "高压$bloodPressureHigh,低压$bloodPressureLow"
        } else {
            mNoteBean.bloodPressure = ""
        }
        mNoteBean.bloodSugar = bloodSugar
        mNoteBean.uricAcid = bloodPurine
        mNoteBean.createdAt = timeDate
        // The listener receives the shared bean itself, so a later submit changes an instance it
        // may still hold.
        mListener?.onSubmitHealthNote(mNoteBean)
        dismiss()
    }

    /**
     * Must run before a time is picked for the label prefix and createdAt to carry the date.
     */
    fun createSelectTime(createTime: String) {
        timeDate = createTime
        selectInputTime = createTime.replace("-", ".")
    }
}
