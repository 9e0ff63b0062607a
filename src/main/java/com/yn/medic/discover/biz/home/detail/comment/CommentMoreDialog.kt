/*
 * A bottom sheet with delete and cancel actions for a comment. The delete row calls
 * OnCommentMoreListener.onCommentDel and then dismisses, while cancel only dismisses. Content is
 * set in init, so the sheet is complete on construction, and the listener only needs to be set
 * before the user taps.
 */
package com.yn.medic.discover.biz.home.detail.comment

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.databinding.DialogCommentMoreBinding

class CommentMoreDialog(val mContext: Context) :
    BottomSheetDialog(mContext, R.style.MessageBottomSheetDialogTheme) {

    private val mBinding: DialogCommentMoreBinding by lazy {
        DialogCommentMoreBinding.inflate(LayoutInflater.from(mContext))
    }

    /**
     * If this is never set, tapping delete just closes the sheet.
     */
    private var listener:OnCommentMoreListener? = null

    init {
        setContentView(mBinding.root)
        mBinding.llDelete.setOnClickListener {
            listener?.onCommentDel()
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener { dismiss() }
        (mBinding.root.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
    }

    fun setOnCommentMoreListener(listener: OnCommentMoreListener){
        this.listener = listener
    }

    interface OnCommentMoreListener{
        fun onCommentDel()
    }
}
