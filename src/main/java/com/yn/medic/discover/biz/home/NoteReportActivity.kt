/*
 * Runs the screen where a user reports a note. The user picks a report type from a popup list
 * loaded through the presenter, types a description with a live counter, and may attach up to
 * three images from PictureSelector once camera and media permissions are granted. A report
 * without images goes straight to the presenter. Attached images are first uploaded through
 * OssClientUtil, and its progress, failure and success callbacks are posted to the UI thread.
 * After a successful upload, the returned media entries are matched back to their local files, so
 * they reach the presenter in the order the images were picked.
 */
package com.yn.medic.discover.biz.home

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.bean.homebiz.ComplaintTypeBean
import com.misanix.common.bean.upload.MediaParamBean
import com.misanix.common.bean.upload.UploadResBean
import com.misanix.common.core.ext.beforeN
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.dip2px
import com.misanix.common.core.ext.fromSpecificVersion
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.core.ext.listener.textWatcher
import com.misanix.common.util.BackgroundTasks
import com.misanix.common.util.ObjectKeyUtils
import com.misanix.common.util.OssClientUtil
import com.misanix.common.util.picselect.ImageCompressEngine
import com.misanix.common.util.picselect.ImageGlideEngine
import com.misanix.common.util.picselect.PicSelectUtil
import com.misanix.common.widget.decoration.GridSpacingItemDecoration
import com.misanix.common.widget.pop.PopupWindowManager
import com.misanix.common.widget.scroll.FScrollGridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.yn.medic.discover.biz.adapter.NoteComplaintOptionAdapter
import com.yn.medic.discover.biz.adapter.NoteGridImageAdapter
import com.yn.medic.discover.biz.databinding.ActivityNoteReportBinding
import com.yn.medic.discover.biz.databinding.ViewNoteComplaintOptionsBinding
import com.yn.medic.discover.biz.mvp.contract.NoteReportContract
import com.yn.medic.discover.biz.mvp.presenter.NoteReportPresenter
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import java.util.SortedMap

/**
 * Acts as the view of the report contract: getComplaintType and getComplaint are the presenter's
 * callbacks, while the other methods are driven by user actions.
 */
class NoteReportActivity : BaseSupperActivity<NoteReportPresenter, ActivityNoteReportBinding>(), NoteReportContract.View {
    /**
     * Index into typeData of the chosen report type. It stays 0 until a type is picked, so
     * submission checks that tvType has text before reading typeData[mPosition].
     */
    private var mPosition = 0
    /**
     * Note id and author uid read from the launch intent; both default to 0 when the extras are
     * absent.
     */
    private var noteId: Int = 0
    private var noteUid: Int = 0
    private val typeData: MutableList<ComplaintTypeBean> = arrayListOf()
    private val mTypeAdapter: NoteComplaintOptionAdapter by lazy { NoteComplaintOptionAdapter(typeData) }
    /**
     * Rebuilt on each submit with one entry per attached image and handed to the uploader; each
     * entry carries the image's height and width.
     */
    private val resBeans: ArrayList<UploadResBean> = arrayListOf()
    /**
     * Keys are the image's index, a dot and its file name, e.g. "1.b.jpg". As a sorted map of
     * strings with at most three images, the single-digit prefixes keep the values in picking
     * order.
     */
    private val resourceMap: SortedMap<String, MediaParamBean> = sortedMapOf()
    /**
     * Backs the image grid adapter and is replaced whenever a new selection comes back from the
     * picker.
     */
    private val mImageLocal = arrayListOf<LocalMedia>()
    private val mAdapter: NoteGridImageAdapter by lazy { NoteGridImageAdapter(mImageLocal) }
    /**
     * Android 13 and later ask for READ_MEDIA_IMAGES, earlier versions for READ_EXTERNAL_STORAGE.
     * CAMERA is asked for in both cases because the picker shows a camera tile.
     */
    private val permissionStorage = if (fromSpecificVersion(Build.VERSION_CODES.TIRAMISU)) {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun getBinding(): ActivityNoteReportBinding = ActivityNoteReportBinding.inflate(layoutInflater)

    override fun createPresenter(): NoteReportPresenter {
        return NoteReportPresenter(this)
    }

    override fun initViewEvents() {
        mBinding?.ibBack?.setOnClickListener { this.finish() }
        // Three-column grid with 9dp spacing between the attached images.
        mBinding?.rcvUpload?.layoutManager = FScrollGridLayoutManager(mContext, 3)
        mBinding?.rcvUpload?.addItemDecoration(GridSpacingItemDecoration(3, mContext.dip2px(9f)))
        mBinding?.btnSubmit?.clickWithTrigger {
            toComplaintSubmit()
        }
        mBinding?.tvType?.clickWithTrigger {
            toComplaintTypeSelect()
        }
        mBinding?.etContent?.textWatcher {
            afterTextChanged {
                // Shows the typed length against the limit, e.g. 12 characters give "12/200".
                mBinding?.tvCount?.text = "${it?.length}" + "/200"
            }
        }
        mBinding?.rcvUpload?.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : NoteGridImageAdapter.OnItemClickListener {
            // The adapter's add cell leads here, and the picker opens only once the permissions
            // are held.
            override fun openPicture() {
                checkPermission()
            }

            override fun onItemClick(v: View, position: Int) {
                toSelectImagePreview(position)
            }
        })

        mAdapter.setOnItemChildClickListener(object : NoteGridImageAdapter.OnItemChildClickListener {
            override fun onItemDeleted() {

            }

        })

        // The upload client is set up here so that a later submit can call uploadResAsyncByPath.
        OssClientUtil.getInstance().initOssServer(mContext)
        val intent = intent
        noteId = intent.getIntExtra("discover_note_id_key", 0)
        noteUid = intent.getIntExtra("discover_note_uid_key", 0)
        // Loads the report types; the presenter answers through getComplaintType.
        mPresenter?.asyncType()
    }

    /**
     * 举报提交
     */
    private fun toComplaintSubmit() {  // 判断是否有图片

        // Both collections are rebuilt from the current images, so a repeated submit does not
        // carry entries from an earlier attempt.
        resBeans.clear()
        resourceMap.clear()
        hideKeyboard(this)
        mAdapter.data.forEachIndexed { index, localMedia ->
            val path = if (TextUtils.isEmpty(localMedia.compressPath)) localMedia.realPath else (localMedia.compressPath)
            resourceMap.put("$index." + path.substringAfterLast("/"), MediaParamBean(path))
            resBeans.add(
                UploadResBean(
                    path,
                    ObjectKeyUtils.createObjectKey(path),
                    0,
                    intArrayOf(localMedia.height, localMedia.width)
                )
            )
        }
        // Stays visible during the upload, and the success callback hides it again.
        mBinding?.progressBar?.visibility = View.VISIBLE
        val uploadBackgroundFailFun = {
            hideLoading()
            ToastUtils.showShort("上传失败")
        }

        val uploadingBackgroundTasksFun: (Int) -> Unit = { progress ->
            mBinding?.let {
                // setProgress with an animate flag exists only from Android 7.0, so older versions
                // set the value directly.
                if (beforeN()) {
                    it.progressBar.progress = progress
                } else {
                    it.progressBar.setProgress(progress, true)
                }
            }
        }

        val uploadBackgroundSuccessFun: (m: List<MediaParamBean>) -> Unit = { result ->
            mBinding?.progressBar?.visibility = View.INVISIBLE
            pushComplaintInfo(result)
        }

        // Without images, the type and description are checked here and the report is sent with an
        // empty media list. With images, these checks run in pushComplaintInfo after the upload
        // has finished.
        if (resBeans.isEmpty()) {
            val desc = mBinding?.etContent?.text.toString().trim()
            if (mBinding?.tvType?.text.toString().isEmpty()) {
                ToastUtils.showShort("请选择举报类型")
                return
            }
            if (desc.isEmpty()) {
                ToastUtils.showShort("举报描述不能为空")
                return
            }
            mPresenter?.asyncComplaint(noteId, noteUid, typeData[mPosition].name, desc, arrayListOf())
            return
        }
        // Each uploader callback is posted to the UI thread before it touches any views.
        OssClientUtil.getInstance().uploadResAsyncByPath(resBeans,
            object : OssClientUtil.IOssCallBack {
                override fun progress(progress: Int) {
                    BackgroundTasks.getInstance().runOnUiThread { uploadingBackgroundTasksFun(progress) }
                }

                override fun failure() {
                    BackgroundTasks.getInstance().runOnUiThread { uploadBackgroundFailFun() }
                }

                override fun success(mediaParamBeans: MutableList<MediaParamBean>) {
                    BackgroundTasks.getInstance().runOnUiThread { uploadBackgroundSuccessFun(mediaParamBeans) }
                }
            })
    }

    /**
     * 提交参数
     */
    private fun pushComplaintInfo(result: List<MediaParamBean> = arrayListOf()) {
        // Repeats the type and description checks on the upload success path. If either check
        // fails, a toast is shown and the uploaded media are not sent.
        val desc = mBinding?.etContent?.text.toString().trim()
        if (mBinding?.tvType?.text.toString().isEmpty()) {
            ToastUtils.showShort("请选择举报类型")
            return
        }
        if (desc.isEmpty()) {
            ToastUtils.showShort("举报描述不能为空")
            return
        }
        if (result.isNotEmpty()) {
            sortMediaResource(result)
        }
    }

    /**
     * 将添加的图片排序
     */
    private fun sortMediaResource(result: List<MediaParamBean>) {
        // Nothing is sent when the upload returned no entries.
        if (result.isEmpty()) {
            return
        }
        result.forEach {
            // Matches an uploaded entry to its local key by comparing the url text after its first
            // underscore with the key text after its first dot. For example, a url whose text
            // after the underscore is "b.jpg" replaces the value of key "1.b.jpg". A key with no
            // match keeps the local MediaParamBean built in toComplaintSubmit.
            val s = it.url.substringAfter("_")
            resourceMap.keys.find { key ->
                key.substringAfter(".") == s
            }
                ?.let { index ->
                    resourceMap[index] = it
                }
        }

        val desc = mBinding?.etContent?.text.toString().trim()
        // Values come out in key order, which is the order the images were picked.
        val value = resourceMap.values.toMutableList()
        if (value.isNotEmpty()) {
            mPresenter?.asyncComplaint(noteId, noteUid, typeData[mPosition].name, desc, value)
        }
    }

    private fun checkPermission() {
        val instance = EasyPermissionHelper.getInstance()
        // If the permissions are already held, the picker opens directly. Otherwise they are
        // requested with code 30002, and mEasyPermissionResult opens the picker once access is
        // granted.
        if (instance.hasPermission(*permissionStorage)) {
            toSelectImage()
        } else {
            EasyPermission.build()
                .mRequestCode(30002)
                .mPerms(*permissionStorage)
                .setAutoOpenAppDetails(false)
                .mAlertInfo(
                    PermissionAlertInfo(
                        "需要申请存储权限",
                        "你的手机没有授权医小信获得相机、存储权限，用于拍照或从相册选择图片上传，拒绝或取消授权不影响使用其他服务"
                    )
                ).mResult(mEasyPermissionResult).requestPermission()
        }
    }

    /**
     * 举报类型选择弹窗
     */
    private fun toComplaintTypeSelect() {
        // Types arrive asynchronously, so a tap before they load, or after an empty answer, only
        // shows a toast.
        if (typeData.isEmpty()) {
            ToastUtils.showShort("暂无分类选项")
            return
        }
        // Runs when an option is tapped: it records the index for submission, highlights the
        // option, shows its name in tvType and closes the popup.
        val optionResult: (Int) -> Unit = {
            mPosition = it
            mTypeAdapter.setOptionIndex(it)
            mBinding?.tvType?.text = mTypeAdapter.getItem(it).name
            PopupWindowManager.getInstance().close()
        }
        hideKeyboard(this)
        val popupWindowBinding = ViewNoteComplaintOptionsBinding.inflate(LayoutInflater.from(mContext))
        popupWindowBinding.rcvOptions.adapter = mTypeAdapter
        // The popup is 200 by 250 dp, has a transparent background and drops down below the type
        // field.
        val popWidth = mContext.dip2px(200f)
        val popHeight = mContext.dip2px(250f)
        PopupWindowManager.getInstance()
            .init(popupWindowBinding.root, popWidth, popHeight)
            .setAnimationStyle(com.misanix.common.R.style.TopPopAnim)
            .setBackgroundDrawable(Color.parseColor("#00000000"))
            .showAsDropDown(mBinding!!.tvType)
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            optionResult.invoke(position)
        }
    }

    private val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // A null result and a cancel both leave the current images untouched.
            result?.let {
                analyticalSelectResults(result)
            }
        }

        override fun onCancel() {}
    }

    private fun toSelectImage() {
        PictureSelector.create(mContext)
            .openGallery(SelectMimeType.ofImage())
            .setSelectedData(mAdapter.data)
            .isDisplayCamera(true)
            .setSelectorUIStyle(PicSelectUtil.pictureSelectorNumStyle(mContext, true))
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageEngine(ImageGlideEngine.getInstance())
            .setCompressEngine(ImageCompressEngine())
            .isOpenClickSound(true)
            .isPreviewImage(true)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .setMaxSelectNum(3)
            .isMaxSelectEnabledMask(true)
            .forResult(onResultCallbackListener)
    }

    /**
     * Opens a full-screen preview of the attached images starting at the tapped one; deletions
     * made in the preview come back through mOnExternalPreviewEventListener.
     */
    private fun toSelectImagePreview(position: Int) {
        PictureSelector.create(mContext)
            .openPreview()
            .setImageEngine(ImageGlideEngine.getInstance())
            .setSelectorUIStyle(PicSelectUtil.pictureSelectorNumStyle(mContext, true))
            .isAutoVideoPlay(true)
            .isLoopAutoVideoPlay(true)
            .isVideoPauseResumePlay(true)
            .isPreviewFullScreenMode(true)
            .setExternalPreviewEventListener(mOnExternalPreviewEventListener)
            .isPreviewZoomEffect(true, mBinding?.rcvUpload)
            .startActivityPreview(position, true, mAdapter.data)
    }

    private fun analyticalSelectResults(result: ArrayList<LocalMedia>) {
        for (media in result) {
            // Width and height go into each UploadResBean, so media the picker left at 0 are
            // measured from the file according to whether they are images or videos.
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val imageExtraInfo = MediaUtils.getImageSize(mContext, media.path)
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val videoExtraInfo = MediaUtils.getVideoSize(mContext, media.path)
                    media.width = videoExtraInfo.width
                    media.height = videoExtraInfo.height
                }
            }
        }
        BackgroundTasks.getInstance().runOnUiThread {
            // The adapter's rows (pictures and the add cell while not full) are removed before the
            // data is swapped, then the new rows are inserted, so the adapter counts stay in step.
            mAdapter.notifyItemRangeRemoved(0, mAdapter.itemCount)
            mAdapter.setNewData(result)
            mAdapter.notifyItemRangeInserted(0, mAdapter.itemCount)
        }
    }

    private val mOnExternalPreviewEventListener: OnExternalPreviewEventListener = object : OnExternalPreviewEventListener {
        override fun onPreviewDelete(position: Int) {
            // Keeps the grid in step with an image deleted from the preview.
            mAdapter.remove(position)
        }

        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
            return false
        }
    }

    /**
     * Presenter callback after the report is accepted: it shows a confirmation, clears the form
     * and closes the screen.
     */
    override fun getComplaint(item: ComplaintBean) {
        ToastUtils.showShort("举报成功")
        resetContent()
        this.finish()
    }

    private fun resetContent() {
        // Empties the upload state, the chosen type, the description and the image grid.
        resBeans.clear()
        resourceMap.clear()
        mBinding?.run {
            tvType.text = ""
            etContent.text?.clear()
        }
        mAdapter.setNewData(ArrayList())
        mAdapter.notifyDataSetChanged()
    }

    override fun getComplaintType(result: List<ComplaintTypeBean>) {
        // An empty answer leaves typeData empty, so tapping the type field keeps showing its
        // toast.
        if (result.isEmpty()) {
            return
        }
        typeData.addAll(result)
    }

    private val mEasyPermissionResult: EasyPermissionResult = object : EasyPermissionResult {
        override fun onPermissionsAccess(requestCode: Int) {
            toSelectImage()
        }
    }
}
