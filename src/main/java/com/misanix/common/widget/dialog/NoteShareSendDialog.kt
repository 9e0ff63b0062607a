/*
 * A centered dialog that cannot be cancelled by back or outside touch, where the user writes a
 * message for a shared note and sends it. Construction sizes the window, focuses the input and
 * asks for the keyboard. setShareSendInfo fills in the name, title, avatar and first photo, and
 * the caller chains setOnShareNoteListener and showShareMessage. Submit hands the trimmed text to
 * the listener, then dismiss clears the field and hides the keyboard.
 */
package com.misanix.common.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misanix.common.R
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteResBean
import com.misanix.common.core.ext.dip2px
import com.misanix.common.core.ext.getInputMethodManager
import com.misanix.common.core.ext.getScreenWidth
import com.misanix.common.databinding.DialogNoteShareSendBinding

class NoteShareSendDialog(private val mContext: Context) :
    AppCompatDialog(mContext, R.style.ShareCenterDialog) {
    private var mOnShareNoteListener: OnShareNoteListener? = null
    private val mBinding: DialogNoteShareSendBinding =
        DialogNoteShareSendBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(mBinding.root)
        // With both flags off, only the Cancel and Submit buttons can close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val window = window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setLayout(-1, -2)
            val layoutParams = window.attributes
            // Width is the screen width minus a 90dp margin, so on a 1080px screen where 90dp is
            // 270px the dialog is 810px wide.
            layoutParams.width = getScreenWidth(mContext) - dip2px(mContext, 90f)
            window.attributes = layoutParams
            window.setSoftInputMode(5)
        }
        val et = mBinding.etContent
        showSoftKeyboard(et)
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.tvSubmit.setOnClickListener {
            toSubmitShareContent()
        }

    }

    /**
     * 提交分享
     * */
    private fun toSubmitShareContent() {
        // With no listener set, the text is dropped but the dialog still closes. Text that is only
        // whitespace trims to an empty string and is still sent.
        mOnShareNoteListener?.onSendNote(mBinding.etContent.text.toString().trim())
        dismiss()
    }

    override fun dismiss() {
        // Cancel and Submit both go through this override, so the field is emptied and the next
        // showing starts blank.
        mBinding.etContent.text?.clear()
        super.dismiss()
        hideSoftKeyboard(mBinding.etContent)
    }

    private fun hideSoftKeyboard(v: View?) {
        getInputMethodManager(mContext)?.hideSoftInputFromWindow(v?.windowToken, 0)
    }

    private fun showSoftKeyboard(et: EditText) {
        // The view is made focusable first so that requestFocus can take effect before the
        // keyboard is requested.
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        et.requestFocus()
        getInputMethodManager(mContext)?.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 设置分享信息
     **/
    fun setShareSendInfo(
        url: String,
        name: String,
        isGroup: Boolean,
        note: NoteBean
    ) {
        // The same drawable serves as placeholder, error and fallback for both images, so a null
        // URL also shows it.
        val errorImg = if (isGroup) {
            R.mipmap.ic_group_default
        } else {
            R.mipmap.ic_avatar_default
        }
        val options = RequestOptions()
            .error(errorImg)
            .fallback(errorImg)
            .placeholder(errorImg)
            .skipMemoryCache(true)
        // This needs a non-empty note.resource whose first item is a NoteResBean, or the index or
        // cast throws.
        with(mBinding) {
            tvName.text = name
            tvContent.text = note.title
            //显示头像
            Glide.with(ivAvatar).load(url).apply(options).into(ivAvatar)
            //相片信息
            Glide.with(ivPhoto).load((note.resource[0] as NoteResBean).url).apply(options)
                .into(ivPhoto)
        }
    }

    /**
     * 监听的方法声明
     **/
    fun setOnShareNoteListener(listener: OnShareNoteListener): NoteShareSendDialog {
        // Only one listener is kept, so a later call replaces the earlier one.
        mOnShareNoteListener = listener
        return this
    }

    /**
     * 显示对话框信息
     **/
    fun showShareMessage(): NoteShareSendDialog {
        show()
        return this
    }

    interface OnShareNoteListener {
        /**
         * 发送
         **/
        fun onSendNote(content: String)
    }
}
