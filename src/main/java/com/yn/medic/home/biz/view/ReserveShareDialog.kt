/*
 * Shows a bottom sheet for sharing a reservation, either to a recent chat contact through TUICore
 * or to WeChat. setReserveInfo converts a ReserveBean into the NoteBean that both share paths use,
 * so it has to be called before a share button can do anything. For WeChat, the first image URL is
 * loaded as a 150×150 bitmap and sent as a web page message. The chosen scene depends on the type:
 * 1 goes to a chat session and any other value goes to the timeline. The WeChat API is registered
 * when the dialog is built and unregistered on every dismiss.
 */
package com.yn.medic.home.biz.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteResBean
import com.misanix.common.bean.reserve.ReserveBean
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.util.wx.WXUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuicore.TUICore
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.databinding.DialogReserveShareBinding

class ReserveShareDialog constructor(val mContext:Context):
    BottomSheetDialog(mContext, R.style.MessageBottomSheetDialogTheme) {

    /**
     * Inflated lazily, on its first access inside init.
     */
    private val mBinding : DialogReserveShareBinding by lazy { DialogReserveShareBinding.inflate(layoutInflater) }

    /**
     * Stays null until setReserveInfo runs; wxFriendCircle does nothing while it is null.
     */
    private var mNoteBean:NoteBean?=null

    private lateinit var wxApi: IWXAPI
    /**
     * Pixel size of the WeChat thumbnail, used both in Glide's override and in the later rescale.
     */
    private val THUMB_SIZE = 150

    /**
     * Passed unchanged to the contact-share bundle.
     */
    private var fromType = 1


    init {
        // The content view must be set first, because setWindowInit reads mBinding.root.parent.
        setContentView(mBinding.root)
        setWindowInit()
    }

    /**
     * Copies sponsor into name and wraps thumbimg as the single resource entry. It returns the
     * dialog itself, so a call such as setReserveInfo(bean, 2).show() can be chained.
     */
    fun setReserveInfo(bean: ReserveBean, fromType: Int):ReserveShareDialog{
        this.fromType = fromType
        mNoteBean = NoteBean()
        mNoteBean?.id = bean.id
        mNoteBean?.webUrl = bean.webUrl
        mNoteBean?.title = bean.title
        mNoteBean?.name = bean.sponsor
        mNoteBean?.resource = arrayListOf(NoteResBean(url = bean.thumbimg))
        return this
    }

    private fun setWindowInit(){
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        wxApi.registerApp("YOUR_WX_APP_ID")
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.tvPrivate.setOnClickListener {
            toShareContact()
            dismiss()
        }
        mBinding.tvFriends.setOnClickListener {
            wxFriendCircle(1)
            dismiss()
        }
        mBinding.tvCircle.setOnClickListener {
            wxFriendCircle(2)
            dismiss()
        }

        (mBinding.root.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)

        setOnDismissListener {
            wxApi.unregisterApp()
        }

        // With both flags off, back presses and outside touches are ignored, so only the four
        // buttons close the sheet.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun toShareContact(){
        //联系人分享
        val bundle = bundleOf()
        bundle.putInt("discover_note_type_key", fromType)
        bundle.putParcelable("discover_note_key",mNoteBean)
        // Sends the type and note to the conversation picker through TUICore.
        TUICore.startActivity("TUIRecentConversationActivity",bundle)
    }

    @SuppressLint("CheckResult")
    private fun wxFriendCircle(type:Int){
        mNoteBean?.run {
            val webPage = WXWebpageObject().apply {
                webpageUrl = webUrl
            }
            //发送分享到微信
            SpMMKVUtils.put("discover_note_id_key", this.id)
            Glide.with(mContext)
                .asBitmap()
                .load(this.resource[0].url)
                .override(THUMB_SIZE,THUMB_SIZE)
                .into(object :  CustomTarget<Bitmap>(){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Forces exactly THUMB_SIZE by THUMB_SIZE, because the bitmap Glide
                        // delivers may not have those exact dimensions.
                        val scaledBitmap = Bitmap.createScaledBitmap(resource, THUMB_SIZE, THUMB_SIZE, true)
                        // 创建WXMediaMessage对象，并设置缩略图
                        val msg = WXMediaMessage(webPage).apply {
                            title = this@run.title
                            description = this@run.name
                            thumbData = WXUtils.bmpToByteArray(scaledBitmap, true)
                        }

                        // 创建SendMessageToWX.Req对象，并设置发送的消息内容和场景
                        val req = SendMessageToWX.Req().apply {
                            // The current time in milliseconds gives each request its own
                            // transaction string, for example "medic1700000000000".
                            transaction = "medic" + System.currentTimeMillis()
                            message = msg
                            // Type 1 (tvFriends) selects WXSceneSession; type 2 (tvCircle) falls
                            // through to WXSceneTimeline.
                            scene = if (type==1) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
                        }

                        // 调用wxApi.sendReq()方法发送消息
                        wxApi.sendReq(req)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }
}
