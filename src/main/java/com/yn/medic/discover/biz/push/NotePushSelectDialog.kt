/*
 * Bottom sheet that lets the user choose image, video or cancel. Every choice dismisses the sheet,
 * and image and video first notify the listener. The listener is set through
 * setOnImageSelectListener, which returns the dialog so the call can be chained before show. The
 * back key also dismisses the sheet.
 */
package com.yn.medic.discover.biz.push

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.databinding.DialogNotePushSelectBinding

class NotePushSelectDialog(private val mContext: Context): BottomSheetDialog(mContext,R.style.MessageBottomSheetDialogTheme) {

    private val mBinding = DialogNotePushSelectBinding.inflate(LayoutInflater.from(mContext))
    private var mOnImageSelectListener: OnImageSelectListener? = null

    init {
        setContentView(mBinding.root)
        setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                // Returning true marks the back key as handled, while every other key returns
                // false and keeps the dialog's default handling.
                return@setOnKeyListener  true
            }
            return@setOnKeyListener  false
        }
        mBinding.tvImage.setOnClickListener {
            // If no listener has been set, a tap only dismisses the sheet.
            mOnImageSelectListener?.onImageSelect()
            dismiss()
        }
        mBinding.tvVideo.setOnClickListener {
            mOnImageSelectListener?.onVideoSelect()
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun setOnImageSelectListener(listener: OnImageSelectListener): NotePushSelectDialog {
        this.mOnImageSelectListener = listener
        return this
    }

    interface OnImageSelectListener{
        fun onImageSelect()
        fun onVideoSelect()
    }
}
