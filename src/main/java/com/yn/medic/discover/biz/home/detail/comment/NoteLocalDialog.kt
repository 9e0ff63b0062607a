/*
 * A bottom sheet that asks whether to save a network image, plus the code that loads it and writes
 * it to the album. Tapping save calls OnImageSaveListener.onSaveImage and dismisses. Saving
 * happens only when saveImageAlbum is called, which loads imageUrl with Glide as a Bitmap and
 * stores it as JPEG through AlbumUtils. setNoteResource must come before saveImageAlbum. The sheet
 * can be closed only by its two buttons.
 */
package com.yn.medic.discover.biz.home.detail.comment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.misanix.common.util.AlbumUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.databinding.DialogImageLocalBinding

/**
 * 描述：保存网络图片至本地相册的弹窗
 */
class NoteLocalDialog(private val mContext: Context) :
    BottomSheetDialog(mContext, R.style.MessageBottomSheetDialogTheme) {

    /**
     * lateinit: reading it before setNoteResource throws UninitializedPropertyAccessException, so
     * saveImageAlbum depends on that call.
     */
    private lateinit var imageUrl:String
    private var mOnImageSaveListener: OnImageSaveListener? = null
    /**
     * Inflated eagerly so the init block can set it as content right away.
     */
    private val mBinding: DialogImageLocalBinding = DialogImageLocalBinding.inflate(layoutInflater)

    init {
        setContentView(mBinding.root)
        // Back press and outside taps are both disabled, so only cancel or save closes the sheet.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        (mBinding.root.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvSave.setOnClickListener {
            mOnImageSaveListener?.onSaveImage()
            dismiss()
        }
    }

    /**
     * 描述：保存图片至相册,(glide可将网络图片转为bitmap、drawable)
     */
    fun saveImageAlbum() {
        // Loading is asynchronous, so onResourceReady runs later and may run after the sheet is
        // dismissed; saving uses mContext, not the dialog.
        Glide.with(mContext).asBitmap().load(imageUrl)
            .into(object : CustomTarget<Bitmap?>() {
                // Left empty because the bitmap is used only inside onResourceReady and is not
                // kept afterwards.
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    //参数说明 压缩类型 为JPEG
                    if (AlbumUtils.saveImageToAlbum(mContext, resource, Bitmap.CompressFormat.JPEG, "jpg")!=null) {
                          // Shown only when saveImageToAlbum returns a non-null result; a failed save
                          // shows no message.
                          ToastUtils.showShort("图片已保存至相册")
                    }
                }
            })
    }

    fun setNoteResource(url:String):NoteLocalDialog{
        this.imageUrl = url
        return this
    }

    fun setOnImageSaveListener(listener:OnImageSaveListener):NoteLocalDialog{
        mOnImageSaveListener = listener
        return  this
    }

    /**
     * A fun interface, so callers can pass a Kotlin lambda to setOnImageSaveListener.
     */
    fun interface OnImageSaveListener{
        fun onSaveImage()
    }
}
