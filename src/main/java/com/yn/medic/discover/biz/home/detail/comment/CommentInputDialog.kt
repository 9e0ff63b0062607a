/*
 * A bottom-anchored dialog where the user types a comment; the text is checked against maxNumber
 * and, when sent, handed to OnTextSendListener. Setters return the dialog so calls can be chained
 * before or after show(), while onCreate sets up the window and wires all input handlers. Two
 * paths close it after input. The send button runs sendCommentCallback, which trims the text,
 * calls the listener, clears the field and dismisses. The editor's done action checks the
 * untrimmed length and only hides the keyboard and dismisses.
 */
package com.yn.medic.discover.biz.home.detail.comment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.core.ext.getInputMethodManager
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.databinding.ViewVideoCommentInputBinding
import kotlin.text.trim

/**
 * 描述：视频评论输入的弹窗
 */
class CommentInputDialog(val mContext: Context) :
    Dialog(mContext, R.style.ComMonBottomDialog) {

    /**
     * Lazy so that setHint can reach etContent before onCreate runs; the same instance is later
     * passed to setContentView.
     */
    private val mBinding: ViewVideoCommentInputBinding by lazy {
        ViewVideoCommentInputBinding.inflate(layoutInflater)
    }
    private var mOnTextSendListener: OnTextSendListener? = null
    /**
     * Default limit; it is read at check time, so setMaxNumber takes effect any time before the
     * user submits.
     */
    private var maxNumber = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        val window = window
        if (window != null) {
            val lp = window.attributes
            window.setGravity(Gravity.BOTTOM) // 此处可以设置dialog显示的位置
            window.setWindowAnimations(R.style.BottomDialog_Animation) // 添加动画
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            lp.width = WindowManager.LayoutParams.MATCH_PARENT //设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            // Asks for the keyboard to be shown whenever this window gains focus, so the field is
            // ready for typing at once.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        setActionListener()
    }

    fun setMaxNumber(maxNumber: Int): CommentInputDialog {
        this.maxNumber = maxNumber
        return this
    }

    /**
     * Requesting focus puts the cursor in etContent, so the keyboard opened by the window's
     * soft-input mode types into it.
     */
    fun setHint(text:String):CommentInputDialog{
        mBinding.etContent.let {
            it.hint = text
            it.requestFocus()
        }
        return this
    }

    fun setOnTextSendListener(onTextSendListener: OnTextSendListener):CommentInputDialog{
        mOnTextSendListener = onTextSendListener
        return this
    }

    private fun setActionListener() {
        //点击空白处，弹窗取消
        mBinding.llInput.setOnClickListener { dismiss() }
        // Returning false lets every key event go through the field's normal handling.
        mBinding.etContent.setOnKeyListener { _, _, _ ->
            false
        }
        mBinding.etContent.setOnEditorActionListener { v: TextView, actionId: Int, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE, KeyEvent.KEYCODE_ENTER -> {
                    // Uses the untrimmed length: with maxNumber 200, 201 characters shows the
                    // toast and keeps the dialog open, and returning true consumes the action.
                    if (v.length() > maxNumber) {
                        ToastUtils.showShort("超过最大字数限制")
                        return@setOnEditorActionListener true
                    }
                    // Non-empty text hides the keyboard and dismisses without calling the
                    // listener; the text stays in the field.
                    if (v.length() > 0) {
                        getInputMethodManager(mContext)?.hideSoftInputFromWindow(
                            v.windowToken,
                            0
                        ) //强制隐藏键盘
                        dismiss()
                    } else {
                        ToastUtils.showShort("请输入文字")
                    }
                    return@setOnEditorActionListener true
                }
                // Dismisses without sending; returning false leaves the action unconsumed.
                EditorInfo.IME_ACTION_SEND -> {
                    dismiss()
                    return@setOnEditorActionListener false
                }
            }
            false
        }
        mBinding.tvSend.setOnClickListener {
            sendCommentCallback()
        }
        // Only the first back event (repeatCount 0) dismisses; returning false still lets the
        // dialog's default key handling run.
        setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
            ) {
                dismiss()
            }
            false
        }
    }

    /** 点击发送 */
    private fun sendCommentCallback(){
        // Trimmed first, so "  hi  " counts as 2 characters, and whitespace-only input becomes
        // empty and is rejected below.
        val msg =  mBinding.etContent.text.toString().trim()
        if (msg.length>maxNumber){
            ToastUtils.showShort("超过最大200字数限制")
            return
        }
        if (msg.isEmpty()){
            ToastUtils.showShort("请输入评论内容")
            return
        }
        // Reached only after both checks pass; if no listener was set, the text is dropped but the
        // dialog still clears and closes.
        mOnTextSendListener?.onTextSend(msg)
        getInputMethodManager(mContext)?.let {
            it.showSoftInput(mBinding.etContent, InputMethodManager.SHOW_FORCED)
        }
        //强制隐藏Android输入法窗口
        getInputMethodManager(mContext)?.let{
            it.hideSoftInputFromWindow(mBinding.etContent.windowToken, 0)
        }
        // Clearing before dismiss means a reused instance opens with an empty field.
        mBinding.etContent.let {
            it.text?.clear()
            dismiss()
        }
    }

    /**
     * Receives the trimmed, non-empty text that is no longer than maxNumber.
     */
    interface OnTextSendListener {
        fun onTextSend(msg: String)
    }
}
