/*
 * Runs an anonymous complaint form: the user picks a complaint type from a popup list that the
 * presenter loads, writes a reason, and picks up to three images. Submitting uploads the images
 * first, and the complaint is sent only after the upload succeeds. Images come from the picture
 * selector once camera and storage permissions are granted. Their local paths fill resBeans for
 * the upload and resourceMap for ordering. The upload callbacks hop to the UI thread, where the
 * type and text are checked and resourceMap entries are swapped for the uploaded results before
 * ComplaintPresenter.asyncComplaint is called. selectEnable is cleared while a submit runs and
 * blocks picking and previewing until a failure, a failed check or onFail sets it back.
 */
package com.yn.medic.home.biz.complaint.hospital

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperFragment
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
import com.yn.medic.home.biz.adapter.ComplaintOptionAdapter
import com.yn.medic.home.biz.adapter.GridImageAdapter
import com.yn.medic.home.biz.complaint.ComplaintResultActivity
import com.yn.medic.home.biz.databinding.FragmentComplaintAnonymousBinding
import com.yn.medic.home.biz.databinding.ViewComplaintOptionsBinding
import com.yn.medic.home.biz.mvp.contract.ComplaintContract
import com.yn.medic.home.biz.mvp.presenter.ComplaintPresenter
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

/**
 * 匿名投诉
 */
class ComplaintAnonymousFragment :
    BaseSupperFragment<FragmentComplaintAnonymousBinding>(),
    ComplaintContract.ViewPush {

    companion object {
        fun newInstance(): ComplaintAnonymousFragment {
            return ComplaintAnonymousFragment()
        }
    }

    /**
     * Index into typeData of the chosen type. It stays 0 until the user picks one.
     */
    private var mPosition = 0//类型
    /**
     * Cleared when a submit starts. checkPermission and toSelectImagePreview do nothing while it
     * is false, and every failure path sets it back to true.
     */
    private var selectEnable = true //每次处理结果进行放行

    private val typeData: ArrayList<ComplaintTypeBean> = arrayListOf()
    private val mTypeAdapter: ComplaintOptionAdapter by lazy { ComplaintOptionAdapter(typeData) }
    /**
     * Upload jobs rebuilt on every submit, one per selected image.
     */
    private val resBeans = arrayListOf<UploadResBean>()
    /**
     * Keyed "index.fileName", e.g. "0.a.jpg". At most three images give single-digit indices, so
     * the sorted String keys keep selection order, and the values become the picture list sent
     * with the complaint.
     */
    private val resourceMap = sortedMapOf<String, MediaParamBean>()

    private val mImageLocal = arrayListOf<LocalMedia>()
    private val mAdapter: GridImageAdapter by lazy { GridImageAdapter(mImageLocal) }//图片，视频上传

    /**
     * From Android 13 (TIRAMISU) on, image reads need READ_MEDIA_IMAGES; older versions ask for
     * READ_EXTERNAL_STORAGE instead. CAMERA is requested either way for the capture tile.
     */
    private val permissionStorage =
        if (fromSpecificVersion(Build.VERSION_CODES.TIRAMISU)) {
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

    /**
     * The presenter gets this fragment as its ViewPush and reports back through getComplaint,
     * getComplaintType and onFail.
     */
    private val mPresenter = ComplaintPresenter(this)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.apply {
            // Three-column grid with 9dp spacing between the image tiles.
            rcvUpload.layoutManager = FScrollGridLayoutManager(mContext, 3)
            rcvUpload.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    dip2px(mContext, 9F)
                )
            )
            btnSubmit.clickWithTrigger { toComplaintSubmit() }//投诉提交
            tvType.clickWithTrigger { toComplaintTypeSelect() }//类型选择
            etContent.textWatcher {
                afterTextChanged {
                    // Shows the current length against 200, e.g. 15 characters give "15/200". It
                    // only counts and does not cut the text.
                    tvCount.text = String.format("%s/200", it?.length)
                }
            }
            rcvUpload.run {
                adapter = mAdapter
            }
        }
    }

    /**
     * Wires the tile taps: the add tile goes through the permission check, and an image tile opens
     * the preview. The OSS client is set up here, before any submit can upload, and the type list
     * is requested at once.
     */
    override fun initData() {
        mAdapter.run {
            setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
                override fun openPicture() {
                    // 进入相册
                    checkPermission()
                }

                override fun onItemClick(v: View, position: Int) {
                    // 预览图片
                    toSelectImagePreview(position)
                }
            })
            setOnItemChildClickListener(object : GridImageAdapter.OnItemChildClickListener {
                override fun onItemDeleted() {}
            })
        }
        OssClientUtil.getInstance().initOssServer(mContext)
        mPresenter.asyncType()
    }

    /**
     * Copies each selected image into resBeans and resourceMap, then uploads them. The complaint
     * is sent only from the success callback, so the type and text checks run after the upload.
     */
    private fun toComplaintSubmit() {
        //先处理图片，有图片上传图片，然后处理内容
        resBeans.clear()
        resourceMap.clear()
        activity?.hideKeyboard()//隐藏键盘
        //上传资源
        selectEnable = false
        mAdapter.data.forEachIndexed { index, localMedia ->
            localMedia as com.luck.picture.lib.entity.LocalMedia
            // Uses the compressed file when the compress engine produced one, else the original
            // path.
            val realPath =
                if (TextUtils.isEmpty(localMedia.compressPath)) localMedia.realPath else localMedia.compressPath
            // Index 1 with path /x/b.jpg gives key "1.b.jpg". The index prefix keeps files of the
            // same name apart and fixes their sort position.
            resourceMap[StringBuilder().append(index).append(".")
                .append(realPath.substringAfterLast("/")).toString()] = MediaParamBean(realPath)
            resBeans.add(
                UploadResBean(
                    realPath,
                    ObjectKeyUtils.createObjectKey(realPath),
                    0,
                    // MediaParamBean reads fileSize as (height, width), so height goes first.
                    intArrayOf(localMedia.height, localMedia.width)
                )
            )
        }
        // 上传、异步上传路径
        mBinding.progressBar.visibility = View.VISIBLE

        //上传失败处理
        fun uploadBackgroundFailFun() {
            // Clears the progress and re-enables selection so the user can retry.
            hideLoading()
            selectEnable = true
            ToastUtils.showShort("上传失败")
        }

        //进度更新
        fun uploadingBackgroundTasksFun(it: Int) {
            // ProgressBar.setProgress(int, boolean) exists from Android 7.0 (N) on, so older
            // versions use the plain setter without animation.
            if (beforeN()) {
                mBinding.progressBar.progress = it
            } else {
                mBinding.progressBar.setProgress(it, true)
            }
        }

        //成功结束后调用
        fun uploadBackgroundSuccessFun(list: MutableList<MediaParamBean>) {
            mBinding.progressBar.visibility = View.INVISIBLE
            pushComplaintInfo(list)
        }

        // With no images, nothing is uploaded and no complaint is sent, so at least one image is
        // required.
        if (resBeans.isEmpty()) {
            selectEnable = true
            ToastUtils.showShort("请上传图片")
            return
        }
        // Each callback is posted to the UI thread before it touches views or fields.
        OssClientUtil.getInstance().uploadResAsyncByPath(
            resBeans,
            object : OssClientUtil.IOssCallBack {
                override fun progress(position: Int) {
                    BackgroundTasks.getInstance().runOnUiThread {
                        uploadingBackgroundTasksFun(position)
                    }
                }

                override fun failure() {
                    BackgroundTasks.getInstance().runOnUiThread {
                        uploadBackgroundFailFun()
                    }
                }

                override fun success(list: MutableList<MediaParamBean>) {
                    BackgroundTasks.getInstance().runOnUiThread {
                        uploadBackgroundSuccessFun(list)
                    }
                }
            })
    }

    /**
     * Runs only after a successful upload. A missing type or an empty trimmed reason stops here
     * with a toast and re-enables selection, and the uploaded files go unused.
     */
    private fun pushComplaintInfo(result: MutableList<MediaParamBean> = arrayListOf()) {
        val content = mBinding.etContent.text.toString().trim()
        if (mBinding.tvType.text.toString().isEmpty()) {
            selectEnable = true
            ToastUtils.showShort("请选择投诉类型")
            return
        }

        if (content.isEmpty()) {
            selectEnable = true
            ToastUtils.showShort("投诉原因不能为空")
            return
        }

        // An empty upload result sends nothing.
        if (result.isNotEmpty()) {
            sortMediaResource(result)
        }
    }

    /**
     * Puts each uploaded result into the resourceMap slot of the file it came from, then sends all
     * slots in key order.
     */
    private fun sortMediaResource(result: MutableList<MediaParamBean>) {
        //进行资源装载
        if (result.isEmpty()) {
            return
        }
        result.forEach {
            // The key is everything after the first "_" in the url, so a url of "d/123_a.jpg"
            // gives "a.jpg" and fills slot "0.a.jpg". A result with no match is skipped, and its
            // slot keeps the bean built from the local path. If two selected files share a name,
            // both results land on the lower index.
            val key = it.url.substringAfter("_")
            // 按文件名匹配第一个对应的资源位置
            resourceMap.keys.firstOrNull { k -> k.substringAfter(".") == key }?.let { k ->
                resourceMap[k] = it
            }
        }
        val content = mBinding.etContent.text.toString().trim()
        // Values come in sorted key order, which is the order the images were selected.
        val picList = resourceMap.values.toMutableList() //上传成功的url图片数据
        if (picList.isNotEmpty()) {
            // pushComplaintInfo already refused an empty tvType, so a type has been picked and
            // mPosition points at it.
            mPresenter.asyncComplaint(typeData[mPosition].code,content,picList)
        }
    }

    /**
     * 权限申请
     */
    private fun checkPermission() {
        // Blocked while a submit is in flight.
        if (!selectEnable) return
        val eh = EasyPermissionHelper.getInstance()
        if (eh.hasPermission(*permissionStorage)) {
            toSelectImage()
        } else {
            // Request code 30002 comes back through EasyPermissionHelper in
            // onRequestPermissionsResult. Denial does not open the app settings page, and a grant
            // reaches toSelectImage via mEasyPermissionResult.
            EasyPermission.build()
                .mRequestCode(30002)
                .mPerms(*permissionStorage)
                .setAutoOpenAppDetails(false)
                .mAlertInfo(
                    PermissionAlertInfo(
                        "需要申请存储权限",
                        "你的手机没有授权医小信获得相机、存储权限，用于拍照或从相册选择图片上传，拒绝或取消授权不影响使用其他服务"
                    )
                )
                .mResult(mEasyPermissionResult)
                .requestPermission()
        }
    }

    /**
     * 投诉类型选择
     */
    private fun toComplaintTypeSelect() {
        // Types load asynchronously from initData, so a tap before they arrive only shows a toast.
        if (typeData.isEmpty()) {
            selectEnable = true
            ToastUtils.showShort("暂无分类选项")
            return
        }
        // Stores the pick, marks it in the adapter, puts its name in tvType (which
        // pushComplaintInfo later checks) and closes the popup.
        val optionResult = fun(position: Int) {
            mPosition = position
            mTypeAdapter.setOptionIndex(position)
            mBinding.tvType.text = mTypeAdapter.getItem(position)!!.name
            PopupWindowManager.getInstance().close()
        }

        activity?.hideKeyboard()//隐藏键盘
        val binding = ViewComplaintOptionsBinding.inflate(LayoutInflater.from(mContext))
        binding.rcvOptions.adapter = mTypeAdapter
        // The popup is 180dp tall and drops below tvType.
        val height = resources.getDimensionPixelOffset(com.misanix.common.R.dimen.dp_180)
        PopupWindowManager.getInstance()
            .init(binding.root, height)
            .setAnimationStyle(com.misanix.common.R.style.TopPopAnim)//设置动画
            .setBackgroundDrawable(0)
            .showAsDropDown(mBinding.tvType)
        // The listener is set on the shared adapter each time the popup opens, replacing the
        // previous one.
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            optionResult(position)
        }
    }

    /**
     * 相册、拍照选择
     */
    private fun toSelectImage() {
        // Opens the gallery with the current images already selected, so the result is the whole
        // new selection. It is capped at three images, and analyticalSelectResults puts it in
        // place of the adapter data.
        PictureSelector.create(mContext)
            .openGallery(SelectMimeType.ofImage())
            .setSelectedData(mAdapter.data)
            .isDisplayCamera(true)// 是否开启拍照
            .setSelectorUIStyle(PicSelectUtil.pictureSelectorNumStyle(mContext, true))//UI样式设置
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageEngine(ImageGlideEngine.getInstance())
            .setCompressEngine(ImageCompressEngine())
            .isOpenClickSound(true)
            .isPreviewImage(true)//图片预览
            .isPreviewFullScreenMode(true)//预览全面屏
            .isPreviewZoomEffect(true)//预览模式
            .setMaxSelectNum(3)
            .isMaxSelectEnabledMask(true)//最大图标选中遮罩
            .forResult(onResultCallbackListener)
    }

    private fun toSelectImagePreview(position: Int) {
        // Previewing is blocked during a submit. Deleting in the preview removes the tile through
        // mOnExternalPreviewEventListener.
        if (!selectEnable) return
        PictureSelector.create(mContext)
            .openPreview()
            .setImageEngine(ImageGlideEngine.getInstance())
            .setSelectorUIStyle(PicSelectUtil.pictureSelectorNumStyle(mContext, true))
            .isAutoVideoPlay(true)// 是否开启视频自动播放
            .isLoopAutoVideoPlay(true)//是否循环视频自动播放
            .isVideoPauseResumePlay(true)// 视频开始播放/恢复播放时，是否暂停其它音频播放状态
            .isPreviewFullScreenMode(true)//预览全面屏
            .setExternalPreviewEventListener(mOnExternalPreviewEventListener)
            .isPreviewZoomEffect(true, mBinding.rcvUpload)//预览缩放效果
            .startActivityPreview(position, true, mAdapter.data)
    }

    /**
     * Forwards the system result to EasyPermissionHelper so the callback for request 30002 fires.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        activity?.run {
            EasyPermissionHelper.getInstance()
                .onRequestPermissionsResult(
                    requestCode, permissions, grantResults, this
                )
        }
    }

    /**
     * 权限配置跳转后回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    private val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {

        // A null result leaves the current images untouched.
        override fun onResult(result: java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>?) {
            result?.run {
                analyticalSelectResults(this)
            }
        }

        // Cancelling keeps the previous selection.
        override fun onCancel() {}
    }

    private val mOnExternalPreviewEventListener = object : OnExternalPreviewEventListener {
        override fun onPreviewDelete(position: Int) {
            mAdapter.remove(position)
        }

        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
            return false
        }
    }

    // 回调方法
    private fun analyticalSelectResults(result: java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>) {
        // Fills in width and height when the selector left either at 0, reading them from the file
        // by mime type, because the upload bean carries these sizes. Media of any other type keeps
        // its zeros.
        for (media in result) {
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
            // Every row goes, the add tile the adapter shows while under the limit included; the new
            // rows are inserted the same way.
            mAdapter.notifyItemRangeRemoved(0, mAdapter.itemCount)
            mAdapter.setNewData(result)
            mAdapter.notifyItemRangeInserted(0, mAdapter.itemCount)
        }
    }

    private val mEasyPermissionResult = object : EasyPermissionResult {
        override fun onPermissionsAccess(requestCode: Int) {
            toSelectImage()
        }
    }

    /**
     * Called once the presenter has posted the complaint: clears the form, opens
     * ComplaintResultActivity and finishes the host activity.
     */
    override fun getComplaint(item: ComplaintBean) {
        resetContent()
        activity?.let {
            startActivity(Intent(it, ComplaintResultActivity::class.java))
        }
        activity?.finish()
    }

    /**
     * An empty result leaves the list as is; otherwise the types are appended, not replaced.
     */
    override fun getComplaintType(result: List<ComplaintTypeBean>) {
        if (result.isEmpty()) return
        typeData.addAll(result)
    }

    /**
     * A presenter failure re-enables picking so the user can try again.
     */
    override fun onFail() {
        selectEnable = true
    }

    /**
     * Empties the upload state, the form fields and the image grid.
     */
    private fun resetContent(){
        resBeans.clear()
        resourceMap.clear()

        mBinding.tvType.text = ""
        mBinding.etContent.text?.clear()
        mAdapter.setNewData(arrayListOf())
        mAdapter.notifyDataSetChanged()
    }
}
