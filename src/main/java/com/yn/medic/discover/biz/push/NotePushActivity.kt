/*
 * Lets the user build a note from up to nine images or one video, a title, body text and topics,
 * and publish it. Picking goes through a choice dialog, a permission check and the picture
 * selector, and the results fill the grid adapter. The adapter's data is the list that later steps
 * read. Publishing runs compressVideo, then toNotePush, which uploads to OSS. When the upload
 * succeeds, sortMediaResource maps the returned URLs back onto the local files and passes them to
 * the presenter. The presenter then calls pushResult or pushFail. noteType keeps images and video
 * from being mixed in one note.
 */
package com.yn.medic.discover.biz.push

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.discover.note.NoteType
import com.misanix.common.bean.upload.MediaParamBean
import com.misanix.common.bean.upload.UploadResBean
import com.misanix.common.component.compress.VideoCompress
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.dip2px
import com.misanix.common.core.ext.fromSpecificVersion
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.util.BackgroundTasks
import com.misanix.common.util.ObjectKeyUtils
import com.misanix.common.util.OssClientUtil
import com.misanix.common.util.picselect.ImageCompressEngine
import com.misanix.common.util.picselect.ImageGlideEngine
import com.misanix.common.util.picselect.PicSelectUtil
import com.misanix.common.widget.LoadingDialog
import com.misanix.common.widget.decoration.GridSpacingItemDecoration
import com.misanix.common.widget.scroll.FScrollGridLayoutManager
import com.misanix.common.widget.viewer.utils.runOnUIThread
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.yn.medic.discover.biz.adapter.NotePushImageAdapter
import com.yn.medic.discover.biz.databinding.ActivityNotePushBinding
import com.yn.medic.discover.biz.mvp.contract.NotePushContract
import com.yn.medic.discover.biz.mvp.presenter.NotePushPresenter
import com.yn.medic.discover.biz.widget.TopicNoteBean
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import java.io.File
import kotlin.math.ceil

//笔记推送
class NotePushActivity : BaseSupperActivity<NotePushPresenter, ActivityNotePushBinding>(),
    NotePushContract.View {
    /**
     * Set to true only in pushResult, so that the finish() call that follows closes the screen
     * without asking for confirmation.
     */
    private var isPushing: Boolean = false
    private lateinit var mCompressDialog: LoadingDialog
    /**
     * TYPE_NONE until the first pick. It goes back to TYPE_NONE when the last item is deleted from
     * the grid or from the preview. It picks the branch in compressVideo and the upload type in
     * toNotePush.
     */
    private var noteType: NoteType = NoteType.TYPE_NONE
    /**
     * Topics chosen on the topic screen. They are sent back to that screen so it can show the
     * current choice.
     */
    private var topicEditData: ArrayList<TopicNoteBean> = ArrayList()
    private val resBeans = ArrayList<UploadResBean>()
    /**
     * Keys are "index.fileName" in a sorted map, so values come out ordered by key. There are at
     * most nine images, so indexes stay at 0–8 and key order matches grid order. For example,
     * "2.b.jpg" sorts after "1.a.jpg".
     */
    private val resourceMap: MutableMap<String, MediaParamBean> = sortedMapOf<String, MediaParamBean>()
    private val mNotePushDialog: NotePushSelectDialog by lazy {
        NotePushSelectDialog(this)
    }

    override fun getBinding(): ActivityNotePushBinding {
        return ActivityNotePushBinding.inflate(this.layoutInflater)
    }

    override fun createPresenter(): NotePushPresenter {
        return NotePushPresenter(this)
    }

    /**
     * Backing list handed to the adapter. The rest of the class reads the picks through
     * mAdapter.data.
     */
    private val mImageLocal: ArrayList<LocalMedia> = ArrayList()

    private val mAdapter: NotePushImageAdapter by lazy {
        NotePushImageAdapter(mImageLocal)
    }

    /**
     * From Android 13 on, the camera pick asks for READ_MEDIA_IMAGES. Earlier versions ask for
     * READ_EXTERNAL_STORAGE.
     */
    private val permissionCamera =
        if (fromSpecificVersion(Build.VERSION_CODES.TIRAMISU)) arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        ) else arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

    private val permissionStorage =
        if (fromSpecificVersion(Build.VERSION_CODES.TIRAMISU)) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun initViewEvents() {
        mBinding?.apply {
            ibBack.setOnClickListener {
                finish()
            }

            // Publishing starts here. compressVideo decides whether a video needs shrinking before
            // the upload.
            llPush.clickWithTrigger {
                compressVideo()
            }

            tvTopic.clickWithTrigger {
                toNoteTopic()
            }

            // Three-column grid with 9dp spacing.
            rcvUpload.layoutManager = FScrollGridLayoutManager(mContext, 3)
            rcvUpload.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    dip2px(mContext, 9f)
                )
            )
            rcvUpload.adapter = mAdapter

        }
        mAdapter.setOnItemClickListener(object : NotePushImageAdapter.OnItemClickListener {
            override fun openPicture() {
                showSelectImageDialog()
            }

            override fun onItemClick(v: View, position: Int) { // 1.预览图片
                toSelectImagePreview(position)
            }
        })

        // Deleting the last grid item unlocks the media type, so the next pick may be images or
        // video.
        mAdapter.setOnItemChildClickListener(object : NotePushImageAdapter.OnItemChildClickListener {
            override fun onItemDeleted() {
                if (mAdapter.data.isNullOrEmpty()) {
                    noteType = NoteType.TYPE_NONE
                }
            }
        })

        // Created here, before any click can reach compressVideo, which shows this dialog straight
        // away.
        mCompressDialog = LoadingDialog(this)
        //初始化oss服务
        OssClientUtil.getInstance().initOssServer(this)
    }

    private fun toNoteTopic() {
        val bundle = bundleOf()
        // Pre-fills the topic screen. Its answer returns through onActivityResult under the same
        // request code 333.
        bundle.putParcelableArrayList("note_push_topic_content_key", topicEditData)
        val intent = Intent(this, NotePushTopicActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 333)
    }

    // 显示图片选择框
    private fun showSelectImageDialog() {
        mNotePushDialog.setOnImageSelectListener(object : NotePushSelectDialog.OnImageSelectListener {
            override fun onImageSelect() {
                checkImagePermission()
            }

            override fun onVideoSelect() {
                checkVideoPermission()
            }
        }).show()
    }

    private fun checkImagePermission() {
        val mEasyPermissionHelper = EasyPermissionHelper.getInstance()
        val hasPermission = mEasyPermissionHelper.hasPermission(*permissionCamera)
        if (hasPermission) {
            toSelectImage()
        } else {
            // Code 30005 is matched in mEasyPermissionResult so that granting access continues to
            // the image picker.
            EasyPermission.build().mRequestCode(30005).mPerms(*permissionCamera)
                .setAutoOpenAppDetails(false)
                .mAlertInfo(
                    PermissionAlertInfo(
                        "需要申请拍照及相册权限",
                        "你的手机没有授权医小信获得拍照及相册权限，拍照、选择相册图片功能不能正常使用"
                    )
                )
                .mResult(mEasyPermissionResult)
                .requestPermission()
        }
    }

    private fun checkVideoPermission() {
        val mEasyPermissionHelper = EasyPermissionHelper.getInstance()
        val hasPermission = mEasyPermissionHelper.hasPermission(*permissionStorage)
        if (hasPermission) {
            toSelectVideo()
        } else {
            EasyPermission.build().mRequestCode(30006)
                .mPerms(*permissionStorage)
                .setAutoOpenAppDetails(false)
                .mAlertInfo(
                    PermissionAlertInfo(
                        "需要申请存储权限", "你的手机没有授权医小信获得存储权限，开启后用户从相册读取视频上传，拒绝或取消授权不影响使用其他服务"
                    )
                )
                .mResult(mEasyPermissionResult)
                .requestPermission()
        }
    }

    /**
     * Only the granted case is handled. A denial leaves the screen as it is, and the picker does
     * not open.
     */
    private val mEasyPermissionResult = object : EasyPermissionResult {

        override fun onPermissionsAccess(requestCode: Int) {
            when (requestCode) {
                30005 -> {
                    toSelectImage()
                }

                30006 -> {
                    toSelectVideo()
                }
            }
        }
    }

    /**
     * A media type may only change while the grid is empty. If a video is already in the grid,
     * noteType stays TYPE_VIDEO, the check below fails, and the image picker does not open.
     */
    private fun toSelectImage() {
        if (noteType != NoteType.TYPE_NONE) {
            if (mAdapter?.data.isNullOrEmpty()) {
                noteType = NoteType.TYPE_IMAGE
            }
        } else noteType = NoteType.TYPE_IMAGE
        if (noteType != NoteType.TYPE_IMAGE) return

        noteType = NoteType.TYPE_IMAGE
        // Passes the current grid data as already selected, so the picker's result replaces the
        // whole list. Up to 9 images, camera included.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setSelectedData(mAdapter.data)
            .isDisplayCamera(true)
            .setSelectorUIStyle(PicSelectUtil.pictureSelectorNumStyle(this, true))
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageEngine(ImageGlideEngine.getInstance())
            .setCompressEngine(ImageCompressEngine()).isOpenClickSound(true)
            .isGif(true).isWebp(true).isPreviewImage(true)
            .isPreviewFullScreenMode(true).isPreviewZoomEffect(true)
            .setMaxSelectNum(9)
            .isGif(true).isMaxSelectEnabledMask(true)
            .forResult(onResultCallbackListener)
    }

    /**
     * Uses the same locking as toSelectImage. An image pick in the grid blocks the video picker
     * until the grid is emptied.
     */
    private fun toSelectVideo() {
        if (noteType != NoteType.TYPE_NONE) {
            if (mAdapter?.data.isNullOrEmpty()) {
                noteType = NoteType.TYPE_VIDEO
            }
        } else noteType = NoteType.TYPE_VIDEO
        if (noteType != NoteType.TYPE_VIDEO) return
        noteType = NoteType.TYPE_VIDEO
        // Single selection, so the grid holds at most one video. Only clips from 1 to 60 seconds
        // and at most 50 MiB (52,428,800 bytes) can be picked.
        PictureSelector.create(mContext).openGallery(SelectMimeType.ofVideo())
            .setSelectedData(mAdapter.data)
            .isDisplayCamera(false)
            .setSelectorUIStyle(PicSelectUtil.pictureSelectorNumStyle(mContext, true))
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(ImageGlideEngine.getInstance())
            .setCompressEngine(ImageCompressEngine()).isOpenClickSound(true)
            .isAutoVideoPlay(true)
            .isLoopAutoVideoPlay(true)
            .isVideoPauseResumePlay(true)
            .setFilterVideoMaxSecond(60)
            .setFilterVideoMinSecond(1)
            .setFilterMaxFileSize(50 * 1024 * 1024L)
            .setFilterMinFileSize(1)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isMaxSelectEnabledMask(true)
            .forResult(onResultCallbackListener)
    }

    // 预览
    private fun toSelectImagePreview(position: Int) {
        // Opens the current grid list at the tapped position. Deletions made in the preview come
        // back through mOnExternalPreviewEventListener.
        PictureSelector.create(this).openPreview()
            .setImageEngine(ImageGlideEngine.getInstance())
            .setSelectorUIStyle(PicSelectUtil.pictureSelectorNumStyle(this, true))
            .isAutoVideoPlay(true)
            .isLoopAutoVideoPlay(true)
            .isVideoPauseResumePlay(true)
            .isPreviewFullScreenMode(true)
            .setExternalPreviewEventListener(mOnExternalPreviewEventListener)
            .isPreviewZoomEffect(true, mBinding!!.rcvUpload)
            .startActivityPreview(position, true, mAdapter.data)
    }

    /**
     * 外置以预览回调
     */
    private val mOnExternalPreviewEventListener = object : OnExternalPreviewEventListener {

        // Keeps the grid in step with a delete made in the preview, and unlocks the media type
        // when nothing is left.
        override fun onPreviewDelete(position: Int) { //删除按钮点击
            mAdapter.remove(position)
            if (mAdapter.data.isNullOrEmpty()) {
                noteType = NoteType.TYPE_NONE
            }
        }

        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
            return false
        }
    }

    /**
     * A cancelled pick changes nothing. A null result is ignored.
     */
    private val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            result?.let { analyticalSelectResults(it) }
        }

        override fun onCancel() {}
    }

    /**
     * Fills in width and height from the file itself. toNotePush later sends them as the [height,
     * width] pair.
     */
    private fun analyticalSelectResults(result: java.util.ArrayList<LocalMedia>) {

        for (media in result) {
            if (PictureMimeType.isHasImage(media.mimeType)) {
                val imageExtraInfo = MediaUtils.getImageSize(mContext, media.path)
                media.width = imageExtraInfo.getWidth()
                media.height = imageExtraInfo.getHeight()
            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                val videoExtraInfo = MediaUtils.getVideoSize(mContext, media.path);
                media.width = videoExtraInfo.width
                media.height = videoExtraInfo.height
            }
            // The loop ends at the first item that still measures 0 in either dimension. Items
            // after it keep whatever sizes the selector gave.
            if (media.width == 0 || media.height == 0) break
        }

        // Replaces the grid contents in one go. When the result fills selectMax, one extra row
        // beyond the old data count is reported as removed. For example, with 3 old items and 9
        // picked while selectMax is 9, it removes 4 rows and inserts 9.
        BackgroundTasks.getInstance().runOnUiThread {
            val existMaxImage = result.size == mAdapter.selectMax
            val oldSize: Int = mAdapter.data.size
            mAdapter.notifyItemRangeRemoved(0, if (existMaxImage) oldSize + 1 else oldSize)
            mAdapter.setNewData(result)
            mAdapter.notifyItemRangeInserted(0, result.size)
        }
    }

    /**
     * With unsaved media and no completed publish, the user is asked to confirm. The confirm
     * button calls super.finish() directly, so this check is not run again.
     */
    override fun finish() {
        if (isPushing || mAdapter.data.isNullOrEmpty()) {
            super.finish()
        } else {
            val dialog = TUIKitDialog(this).builder()
            dialog.setTitle("退出编辑").setContent("确认要返回吗?")
                .setCancelable(false)
                .setCancelOutside(false)
            dialog.setPositiveButton("确认返回"
            ) { _: View? -> super.finish() }.setNegativeButton("继续编辑"
            ) { _: View? -> dialog.dismiss() }.show()
        }
    }

    /**
     * Shows the progress dialog first. Every path below either uploads or dismisses the dialog.
     */
    private fun compressVideo() {
        mCompressDialog.show()
        //1 图片
        if (noteType == NoteType.TYPE_IMAGE) {
            toNotePush()
            return
        }
        //2 小于30M的视频 直接传 大于的就压缩
        val itemLocalMedia = mAdapter.data.lastOrNull()
        if (itemLocalMedia == null) {
            // 无资源时由 toNotePush 提示上传
            toNotePush()
            return
        }

        // The output folder is created and a name is chosen, such as VIDEO_<millis>.mp4, before
        // the size check. Small videos never use them.
        val outDir: File = File(filesDir.absolutePath + "/video/compress")

        if (!outDir.exists()) {
            outDir.mkdirs()
        }
        val outPath = outDir.absolutePath + "/VIDEO_" + System.currentTimeMillis() + ".mp4"

        // Below 30 MiB (31,457,280 bytes), the original file is uploaded without compression.
        if (itemLocalMedia.size < 30 * 1024 * 1024L) {
            toNotePush()
            return
        } else {
            // If compression fails, the dialog is closed and nothing is uploaded. The user can
            // press publish again.
            VideoCompress.compressVideoMedium(itemLocalMedia.realPath,
                outPath,
                object : VideoCompress.CompressListener {
                    override fun onFail() {
                        mCompressDialog.dismiss()
                    }

                    override fun onStart() {
                        mCompressDialog.setMessage("视频处理中..0%")
                    }

                    override fun onProgress(percent: Float) {
                        // Rounds up, so 42.3 is shown as 43%.
                        mCompressDialog.setMessage("视频处理中..${ceil(percent.toDouble()).toInt()}%")

                    }

                    // Points the item at the compressed file. toNotePush reads realPath when
                    // compressPath is empty, so the upload uses the smaller file.
                    override fun onSuccess() {
                        itemLocalMedia.realPath = outPath
                        mAdapter.setData(0, itemLocalMedia)
                        mCompressDialog.setMessage("上传中...")
                        toNotePush()
                    }
                })
        }
    }

    /**
     * Both collections are cleared first, so a repeated publish (for example after a missing
     * title) rebuilds them from the current grid.
     */
    private fun toNotePush() {
        resBeans.clear()
        resourceMap.clear()
        hideKeyboard()

        // Uses compressPath when the selector compressed the item, and realPath otherwise. Index 2
        // with path /x/IMG_5.jpg gives the key "2.IMG_5.jpg". The type flag is 0 for images and 1
        // for video.
        mAdapter.data.forEachIndexed { index, media ->
            val path = if (TextUtils.isEmpty(media.compressPath)) media.realPath else media.compressPath
            val filePath = index.toString() + "." + path.substringAfterLast("/")
            val valueIndex = if (noteType == NoteType.TYPE_IMAGE) 0 else 1
            resourceMap[filePath] =MediaParamBean(path)
            resBeans.add(UploadResBean(path, ObjectKeyUtils.createObjectKey(path), valueIndex,
                intArrayOf(media.height, media.width)))
        }

        // 上传文件
        mBinding?.progressBar?.visibility = View.VISIBLE
        // An empty grid stops here with a prompt, before any OSS call.
        if (resBeans.isEmpty()) {
            mCompressDialog.dismiss()
            ToastUtils.showShort("请上传图片或视频")
            return
        }
        // The OSS callbacks may arrive off the main thread, so each one is posted to the UI thread
        // before it touches views or the dialog.
        OssClientUtil.getInstance().uploadResAsyncByPath(resBeans, object : OssClientUtil.IOssCallBack {

            override fun progress(percent: Int) {
                runOnUIThread { uploadingBackgroundTasksFun(percent) }
            }

            override fun failure() {
                runOnUIThread { uploadBackgroundFailFun() }
            }

            override fun success(result: MutableList<MediaParamBean>) {
                runOnUIThread { uploadBackgroundSuccessFun(result) }
            }
        })
    }

    /**
     * Drives the inline progress bar. The dialog text stays the same during the upload.
     */
    private val uploadingBackgroundTasksFun = { progress: Int -> mBinding?.progressBar?.progress = progress }

    private val uploadBackgroundFailFun = {
        mCompressDialog.dismiss()
        ToastUtils.showShort("上传失败")
    }

    /**
     * An empty result hides the bar, submits nothing, and leaves the dialog open.
     */
    private val uploadBackgroundSuccessFun = { result: MutableList<MediaParamBean> ->
        mBinding?.progressBar?.visibility = View.INVISIBLE
        if (result.isNotEmpty()) {
            sortMediaResource(result)
        }
    }

    /**
     * Matches each uploaded item to its local entry. The text after the first "_" in the returned
     * URL must equal the text after the first "." in a map key. Entries with no match keep their
     * local-path bean and are still submitted.
     */
    private fun sortMediaResource(result: MutableList<MediaParamBean>){
        if (result.isEmpty()) {
            return
        }
        // 上传文件成功处理
        for (data in result) {
            val key = data.url.substringAfter("_")
            val sortKey = resourceMap.keys.find { it.substringAfter(".") == key }
            sortKey?.let {
                resourceMap[it] = data
            }
        }

        //提交相关结果
        val title  = mBinding?.etTitle?.text.toString().trim()
        // The title is checked only after the upload has finished. A missing title means the files
        // are uploaded again on the next publish.
        if (title.isEmpty()) {
            mCompressDialog.dismiss()
            ToastUtils.showShort("请输入标题")
            return
        }
        val mCatch = mBinding?.etContent?.text.toString().trim()
        val topicContent = mBinding?.tvContent?.text.toString().trim()
        // Values come out in sorted key order, which is grid order, so the submitted media keep
        // the user's arrangement.
        val results = resourceMap.values.toList().toMutableList()
        mCompressDialog.setMessage("提交中...")
        if(results.isNotEmpty()){
            // The presenter answers through pushResult or pushFail. Both close the dialog.
            mPresenter?.asyncNotePush(title,mCatch,noteType,results,topicContent)
        }
    }

    /**
     * Only successful returns from the topic screen (333) are handled. A cancel keeps the current
     * topics.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                333 -> {
                    data?.run {
                        val bundle = getBundleExtra("data")
                        bundle?.run {
                            // Android 13 and later use the typed getter. Older versions use the
                            // untyped one.
                            val topicList: ArrayList<TopicNoteBean>? =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    bundle.getParcelableArrayList(
                                        "note_push_topic_key", TopicNoteBean::class.java
                                    )
                                } else {
                                    bundle.getParcelableArrayList("note_push_topic_key")
                                }
                            mBinding?.tvContent?.run {
                                if (topicList.isNullOrEmpty()) {
                                    topicEditData.clear()
                                    text = ""
                                } else {
                                    topicEditData = topicList
                                    // Joins the topics into one string with a "#" before each one.
                                    // Topics "a" and "b" give "#a#b". This text is later submitted
                                    // as topicContent.
                                    val buffer = StringBuffer()
                                    topicList.forEach { data ->
                                        buffer.append("#")
                                        buffer.append(data.topicText)
                                    }
                                    text = buffer
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * isPushing has to be set before finish(), or the exit confirmation would appear over a note
     * that is already published.
     */
    override fun pushResult() {
        isPushing = true
        mCompressDialog.dismiss()
        ToastUtils.showShort("发布成功")
        finish()
    }

    /**
     * Only closes the dialog. The grid and text stay, so the user can publish again.
     */
    override fun pushFail() {
        mCompressDialog.dismiss()
    }
}
