/*
 * Shows a bottom-sheet menu for one note, offering either a report action or a group of see, top
 * and delete actions. Report taps open NoteReportActivity with the note's ids. The other actions
 * go to a listener the caller supplies. Callers chain setNoteInfo, then displayReportOption, then
 * showReport. Every action handler returns early until a note has been set.
 */
package com.yn.medic.discover.biz.home.detail.comment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.databinding.DialogCommentReportBinding
import com.yn.medic.discover.biz.home.NoteReportActivity

class NoteReportDialog(private val mContext: Context) :
    BottomSheetDialog(mContext, R.style.MessageBottomSheetDialogTheme) {

    private val mBinding =
        DialogCommentReportBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Optional: with no listener set, the see, top and delete taps do nothing.
     */
    private var mOnNoteMoreClickListener: OnNoteMoreClickListener? = null

    private lateinit var noteBean: NoteBean

    init {
        setContentView(mBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        // Back is handled here by dismissing and consuming the key, so it closes the sheet even
        // though the dialog is set non-cancelable.
        setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@OnKeyListener true
            }
            false
        })
        (mBinding.root.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.tvReport.clickWithTrigger {
            toReportNoteInfo()
        }
        mBinding.tvTop.clickWithTrigger {
            toTopNoteInfo()
        }
        mBinding.tvDelete.clickWithTrigger {
            toDeleteNoteInfo()
        }
        mBinding.tvSee.clickWithTrigger {
            toSeeNoteInfo()
        }
    }

    private fun toSeeNoteInfo() {
        if (!::noteBean.isInitialized) {
            return
        }
        mOnNoteMoreClickListener?.onNoteSee()
    }

    private fun toDeleteNoteInfo() {
        if (!::noteBean.isInitialized) {
            return
        }
        mOnNoteMoreClickListener?.onNoteDel()
    }

    private fun toTopNoteInfo() {
        if (!::noteBean.isInitialized) {
            return
        }
        mOnNoteMoreClickListener?.onNoteTop()
    }

    fun setOnNoteMoreClickListener(listener: OnNoteMoreClickListener) {
        mOnNoteMoreClickListener = listener
    }

    private fun toReportNoteInfo() {
        if (!::noteBean.isInitialized) {
            return
        }
        // Passes the note id and the author's user id under these two keys, then dismisses the
        // sheet once the activity is started.
        val bundle = bundleOf().apply {
            putInt("discover_note_id_key", noteBean.id)
            putInt("discover_note_uid_key", noteBean.userId)
        }
        mContext.startActivity(Intent(mContext, NoteReportActivity::class.java).apply {
            putExtras(bundle)
        })
        dismiss()
    }

    fun setNoteInfo(mNoteBean: NoteBean): NoteReportDialog {
        noteBean = mNoteBean
        return this
    }

    fun showReport(): NoteReportDialog {
        // The context must be an Activity or this cast throws; showing is skipped when the
        // activity is finishing.
        if (!(mContext as Activity).isFinishing) {
            show()
        }
        return this
    }

    /**
     * 控制显示的选项
     */
    fun displayReportOption(enable: Boolean): NoteReportDialog {
        // tvReport and llContent receive opposite flags, so the two option groups toggle against
        // each other.
        mBinding.tvReport.gone(enable)
        mBinding.llContent.gone(!enable)
        // Reads noteBean directly, so this throws if setNoteInfo has not been called first.
        mBinding.tvSee.text = noteBean.onlySeeFormat
        mBinding.tvTop.text = noteBean.topStatusFormat
        return this
    }

    /**
     * The callbacks carry no note, so the receiver must track which note the menu was opened for.
     */
    interface OnNoteMoreClickListener {
        fun onNoteTop()
        fun onNoteDel()

        fun onNoteSee()
    }
}
