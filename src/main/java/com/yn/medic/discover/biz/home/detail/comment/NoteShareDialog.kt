/*
 * Bottom-sheet share menu for a note: setNoteInfo and setOnShareListener configure it through a
 * chain that ends in showShareMessage, then each button shares to an in-app conversation, sends a
 * WeChat webpage message, or asks the listener to save the video. The note's first resource
 * supplies both the WeChat thumbnail and the download URL. The dialog registers itself as an Aria
 * download listener, so the Aria callbacks below drive the progress bar inside the sheet.
 * Dismissing it unregisters both WeChat and Aria.
 */
package com.yn.medic.discover.biz.home.detail.comment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.visible
import com.misanix.common.util.AlbumUtils
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.util.wx.WXUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuicore.TUICore
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.databinding.DialogCommentShareBinding

import java.io.File

/**
 * Share actions need setNoteInfo first; without a note they return silently.
 */
class NoteShareDialog constructor(val mContext: Context) :
    BottomSheetDialog(mContext, R.style.MessageBottomSheetDialogTheme),DownloadTaskListener {

    private val mBinding: DialogCommentShareBinding by lazy {
        DialogCommentShareBinding.inflate(layoutInflater)
    }
    private var mNoteBean: NoteBean? = null
    private var mOnShareListener: OnShareListener? = null
    private lateinit var wxApi: IWXAPI
    private val THUMB_SIZE = 150
    /**
     * Passed unchanged into the conversation bundle; stays 1 unless setNoteInfo sets it.
     */
    private var fromType = 1
    private var taskId: Long = 0L //任务id
    /**
     * Set by createDownloadTask and cleared on the first completed callback, so the gallery save
     * runs at most once per started download.
     */
    private var isDownload = false

    init {
        // setContentView must come first: the sheet places the root inside its own container, and
        // only then does root.parent exist for the transparent-background cast in setWindowInit.
        setContentView(mBinding.root)
        setWindowInit()
    }

    private fun setWindowInit() {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        wxApi.registerApp("YOUR_WX_APP_ID")

        mBinding.run {
            tvCancel.setOnClickListener { dismiss() }
            tvPrivate.setOnClickListener {
                toShareContact()
                dismiss()
            }
            tvFriends.setOnClickListener {
                wxFriendCircle(1)
                dismiss()
            }
            tvCircle.setOnClickListener {
                wxFriendCircle(2)
                dismiss()
            }

            // Does not dismiss, so the progress frame stays visible while the download runs.
            tvSave.setOnClickListener {
                mOnShareListener?.toDownloadVideo()
            }

            (root.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT) // 去掉圆角背景
            setOnDismissListener {
                mBinding.run { wxApi.unregisterApp() }
                mBinding.run { Aria.download(this@NoteShareDialog).unRegister() }
            }
        }

        // Back press and outside taps cannot close the sheet; only the buttons dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        Aria.download(this).register();
    }

    /**
     * Passes the flag straight to the gone extension on the save button.
     */
    fun disableSave(enable: Boolean){
        mBinding.apply {
            tvSave.gone(enable)
        }
    }

    private fun toShareContact() {
        if (mNoteBean == null) return
        val bundle = bundleOf()
        bundle.putInt("discover_note_type_key", fromType)
        bundle.putParcelable("discover_note_key", mNoteBean)
        TUICore.startActivity("TUIRecentConversationActivity", bundle)
    }

    interface OnShareListener {
        fun toDownloadVideo()
    }

    /**
     * Returns this so the setters and showShareMessage chain.
     */
    fun setNoteInfo(noteBean: NoteBean, fromType: Int):NoteShareDialog {
        mNoteBean = noteBean
        this.fromType = fromType
        return this
    }

    fun setOnShareListener(listener: OnShareListener): NoteShareDialog{
        mOnShareListener = listener
        return this
    }


    fun showShareMessage(): NoteShareDialog {
       show()
        return this
    }

    /**
     * Expects at least one resource; an empty list throws on index 0. Each call writes to a new
     * file named by the current millisecond, e.g. 1234_video.mp4 under the app's external "note"
     * directory, so earlier downloads are never overwritten.
     */
    fun createDownloadTask(){
        val bean = mNoteBean ?: return

        val path = mContext.getExternalFilesDir("note")
        val file = File(path?.absolutePath.toString() , "/${System.currentTimeMillis()}_video.mp4") //每次都新建文件
        //下载资源
        taskId = Aria.download(mContext)
            .load(bean.resource[0].url)
            .setFilePath(file.path) //文件保存的完整路径
            .ignoreCheckPermissions()
            .create()
        isDownload = true
    }

    private fun wxFriendCircle(type: Int) {
        // The note id is stored under discover_note_id_key before sending, so code reading that
        // key later sees the most recently shared note.
        val noteBean = mNoteBean ?: return

        SpMMKVUtils.put("discover_note_id_key", noteBean.id)
        val webUrl = noteBean.webUrl//分享的Web地址
        val webPage = WXWebpageObject().apply {
            webpageUrl = webUrl
        }
        //视频需要截图
        val url = if (noteBean.type == "IMAGE") noteBean.resource[0].url
        else noteBean.resource[0].url + "?x-oss-process=video/snapshot,t_500,w_400,f_jpg,ar_auto"

        // Sending happens only after the thumbnail loads; if the load fails, no message is sent.
        Glide.with(mContext)
            .asBitmap()
            .load(url)
            .override(THUMB_SIZE,THUMB_SIZE)
            .into(object : CustomTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap,transition: Transition<in Bitmap>?) {
                    // override only bounds decoding; this step forces exactly 150×150, stretching
                    // non-square images.
                    val thumb = Bitmap.createScaledBitmap(resource, THUMB_SIZE, THUMB_SIZE, true)
                    //创建微信媒体消息，用于分享网页
                    val msg = WXMediaMessage(webPage).apply {
                        title = noteBean.title //标题
                        description = "分享来自${noteBean.name}的作品"
                        thumbData = WXUtils.bmpToByteArray(thumb, true)
                    }
                    val req = SendMessageToWX.Req().apply {
                        // The timestamp gives each request a distinct transaction id.
                        transaction = "medic" + System.currentTimeMillis()
                        message = msg
                        //分享场景。WXSceneSession为分享到聊天界面；WXSceneTimeline为分享到朋友圈
                        scene =
                            if (type == 1) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
                    }
                    wxApi.sendReq(req)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

    }

    override fun onPre(task: DownloadTask) {
    }

    /**
     * Resets the bar to 0 and shows the progress frame before the first bytes arrive.
     */
    override fun onTaskPre(task: DownloadTask) {
        mBinding.run {
            tvCount.text = "下载中...0%"
            lpiProgress.progress = 0
            flProgress.visible()
        }
    }

    override fun onWait(task: DownloadTask) {
    }

    override fun onTaskStart(task: DownloadTask) {
        mBinding.run {
            tvCount.text = "下载中...0%"
        }
    }

    override fun onTaskStop(task: DownloadTask) {
    }

    override fun onTaskCancel(task: DownloadTask) {
    }

    override fun onTaskFail(task: DownloadTask, e: Exception?) { // Aria hands in no exception for some failures
        // Hides the frame and resets the text so a retry starts from a clean state.
        mBinding.run {
            ToastUtils.showShort("下载失败")
            tvCount.text = "下载中...0%"
            flProgress.gone()
        }
    }

    override fun onTaskComplete(task: DownloadTask) {
        mBinding.run {
            tvCount.text = "下载完成"
            lpiProgress.progress = 100
            if (!task.isCancel) task.cancel()
        }
        task.let {
            // isDownload prevents a second save if the completed callback fires again for the same
            // task.
            if (it.isComplete && isDownload) {
                isDownload = false
                AlbumUtils.saveVideoToGallery(mContext,File(it.filePath))
                ToastUtils.showLong("下载完成,已保存至相册")
                mBinding.flProgress.gone()
            }
        }
    }

    override fun onTaskResume(task: DownloadTask) {
    }

    override fun onTaskRunning(task: DownloadTask) {
        mBinding.run {
            lpiProgress.progress = task.percent
            // For 42 percent this shows "下载中...42%" followed by Aria's formatted speed and total
            // size.
            tvCount.text = "下载中...${task.percent}% ${task.convertSpeed} (${task.convertFileSize})"
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }
}
