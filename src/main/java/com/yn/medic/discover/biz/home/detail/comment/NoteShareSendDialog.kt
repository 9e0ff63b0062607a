/*
 * Shows a centered dialog that cannot be cancelled by the back key or an outside touch. It
 * previews a note, with the poster's name and avatar, the note title and its first image, and lets
 * the user type a message to send with it. Callers create it, fill it with setShareSendInfo,
 * attach a listener and call showShareMessage; the listener setter and showShareMessage return the
 * dialog for chaining. Submit passes the trimmed text to the listener, and every close goes
 * through dismiss, which clears the input and hides the keyboard.
 */
package com.yn.medic.discover.biz.home.detail.comment

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.ext.dip2px
import com.misanix.common.core.ext.getInputMethodManager
import com.misanix.common.core.ext.getScreenWidth
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.databinding.DialogNoteShareSendBinding

class NoteShareSendDialog(private val mContext: Context) : AppCompatDialog(mContext, R.style.CenterDialog) {

    private val mBinding: DialogNoteShareSendBinding =
        DialogNoteShareSendBinding.inflate(LayoutInflater.from(mContext))

    /**
     * The same default image is used while loading, on a failed load and when the URL is null.
     */
    private val requestOptions by lazy {
        RequestOptions()
            .error(R.mipmap.ic_doctor_default)
            .fallback(R.mipmap.ic_doctor_default)
            .placeholder(R.mipmap.ic_doctor_default)
            .skipMemoryCache(true)
    }

    private val avatarOptions by lazy {
        RequestOptions()
            .error(R.mipmap.ic_avatar_default)
            .fallback(R.mipmap.ic_avatar_default)
            .placeholder(R.mipmap.ic_avatar_default)
            .skipMemoryCache(true)
    }

    init {
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.run {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val lp = attributes
            // Width is the screen width less 90dp; for example, a 1080px screen at density 3 gives
            // 1080 - 270 = 810px.
            lp.width = getScreenWidth(mContext) - dip2px(mContext, 90F)
            attributes = lp
            // Asks for the keyboard to show whenever the window gains focus, alongside the direct
            // request made just below.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        showSoftKeyboard(mBinding.etContent)
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvSubmit.setOnClickListener { toSubmitShareContent() }
    }

    private fun toSubmitShareContent() {
        // With no listener set, the text is dropped but the dialog still closes.
        mOnShareNoteListener?.onSendNote(mBinding.etContent.text.toString().trim())
        dismiss()
    }

    override fun dismiss() {
        // Clearing before closing means the next show starts with an empty input.
        mBinding.etContent.text?.clear()
        super.dismiss()
        hideSoftKeyboard(mBinding.etContent)
    }

    private fun hideSoftKeyboard(view: View?) {
        val inputMethodManager = mContext.getInputMethodManager()
        inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun showSoftKeyboard(et: EditText) {
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        et.requestFocus()
        val inputMethodManager = mContext.getInputMethodManager()
        inputMethodManager?.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setShareSendInfo(url: String, name: String, note: NoteBean) {
        mBinding.tvName.text = name
        mBinding.tvContent.text = note.title
        Glide.with(mBinding.ivAvatar).load(url).apply(avatarOptions).into(mBinding.ivAvatar)
        // note.resource needs at least one entry; only the first image is previewed.
        Glide.with(mBinding.ivPhoto).load(note.resource[0].url).apply(requestOptions).into(mBinding.ivPhoto)
    }

    /**
     * Stays null until setOnShareNoteListener is called.
     */
    private var mOnShareNoteListener: OnShareNoteListener? = null

    fun setOnShareNoteListener(listener: OnShareNoteListener): NoteShareSendDialog {
        this.mOnShareNoteListener = listener
        return this
    }

    fun showShareMessage(): NoteShareSendDialog {
        show()
        return this
    }

    interface OnShareNoteListener {

        fun onSendNote(content: String)
    }
}
